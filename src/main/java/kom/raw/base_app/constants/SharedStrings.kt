/*
 * Holds the app's shared string, char and number constants: URL and URI prefixes, MIME types,
 * vCard line prefixes, date patterns, regexes and SQL keyword fragments. Callers build text by
 * joining these values, so each value's exact spacing and line endings are part of its meaning.
 * Two source-retained annotation classes group integer codes for text-input errors.
 */
package kom.raw.base_app.constants

import kotlin.annotation.AnnotationRetention

/**
 * An interface with only a companion object, so callers reach the values as SharedStrings.NAME
 * without creating an instance.
 */
interface SharedStrings {

    companion object {
        const val AI_PLATFORM_ID = "::[platform:android]"

        const val ONE = "1"
        const val URL_PREFIX_BASE = "http"
        const val URL_PREFIX = "http://"
        const val URL_S_PREFIX = "https://"

        const val MULTIPLY = "*"
        const val EMPTY = ""
        const val NULL = "null"
        const val MINUS = "-"
        const val PLUS = "+"
        const val DOT = "."
        const val MAILTO = "mailto:"
        const val SMS_TO = "smsto:"
        const val SMS_BODY = "sms_body"
        const val SMS_MMS_TYPY = "vnd.android-dir/mms-sms"
        const val URI_PREF = "content://"
        const val ZERO = "0"
        const val LATITUDE = "latitude : "
        const val CONTENT_MEDIA = "content://media"
        const val CONTENT_GOOGLE_PHOTOS =
            "content://com.google.android.apps.photos.content"
        const val LONGITUDE = "longitude : "
        const val EQUALS = "="
        const val EQUALS_L = "&"
        const val SPACE = " "
        const val SLASH = "/"
        const val CONTROL = "^"

        const val COLON = ":"
        const val BEARER = "Bearer "
        const val COMMA = ","

        const val DONE = "Done"

        const val TRUE = "true"
        const val NA = "N/A"
        const val FALSE = "false"

        const val YES = "YES"
        const val NO = "NO"

        const val DEFIS = " - "
        const val DIALOG = " dialog "

        const val MIME_TYPE_MULTIPART = "multipart/form-data"
        const val MIME_TYPE_EMPTY = "application/octet-stream"
        const val MIME_TYPE_PNG = "image/png"
        const val MIME_TYPE_IMAGE = "image/*"
        const val MIME_TYPE_JPEG = "image/jpeg"
        const val MIME_TYPE_FILE = "application/x-www-form-urlencoded"
        const val MIME_TYPE_JSON = "application/json"
        const val TEXT_PLAIN = "text/plain"

        /**
         * In String.format, %06X writes an int as at least six uppercase hex digits padded with
         * zeros; for example 0x12ABCDEF and PATTERN_BASE_COLOR gives 0xABCDEF, which formats as
         * "#ABCDEF".
         */
        const val PATTERN_COLOR_HEX = "#%06X"
        const val PATTERN_BASE_COLOR = 0xFFFFFF
        /**
         * In DecimalFormat syntax each # is an optional digit, so a value is rounded to at most
         * six fraction digits and trailing zeros are dropped: 12.50 prints as "12.5".
         */
        const val PATTERN_LATLNG = "####.######"
        const val NEW_LINE = "\n"
        const val PACKAGE = "package"
        const val PHONE_PREFIX = "tel:"
        const val ONLY_LETTER_PATTERN = "\\w"
        /**
         * The possessive ++ takes every trailing whitespace character and never backtracks, and $
         * anchors the match to the end of the input.
         */
        const val LAST_SPACE_PATTERN = "\\s++$"

        const val EMAIL = "Email"

        const val SHARP = "#"
        /**
         * Has the same value as SHARP, so either name gives "#".
         */
        const val GRID = "#"

        const val FAIL = "Failed "

        const val WRONG_URI = "Wrong URI: "

        const val LOCATION = "Location "

        /**
         * These vCard prefixes end in CRLF, as vCard 3.0 lines do; the field prefixes below carry
         * no line ending, so the caller appends one after each value.
         */
        const val VCF_BEGIN = "BEGIN:VCARD\r\n"
        const val VCF_VERSION = "VERSION:3.0\r\n"

        const val VCF_FN = "FN:"
        const val VCF_N = "N:"
        const val VCF_TITLE = "TITLE:"
        const val VCF_TEL_WORK = "TEL;TYPE=WORK,VOICE:"
        const val VCF_TEL_HOME = "TEL;TYPE=HOME,VOICE:"


        /**
         * The two semicolons leave the first two ADR parts (post office box and extended address)
         * empty, so the text that follows is read as the street.
         */
        const val VCF_ADR = "ADR;TYPE=WORK:;;"
        const val VCF_EMAIL = "EMAIL;TYPE=PREF,INTERNET:"
        const val VCF_ORG = "ORG:"
        const val VCF_URL = "URL;TYPE=PREF,INTERNET:"
        const val VCF_END_VCARD = "END:VCARD\n"

        /**
         * The date patterns from here on use SimpleDateFormat letters, where text inside single
         * quotes is printed as it stands, so 'T' comes out as a literal T.
         */
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        const val DATE_FORMAT_S = "yyyy-MM-dd'T'HH:mm:ss.S"

        const val TIME_PARSER_SALES = "hh:mm a"
        const val TIME_PERIOD = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        /**
         * Patterns holding %s must go through String.format before use as a date pattern, because
         * an unformatted s is the seconds letter; "MMMM d%s, yyyy" would print a percent sign
         * followed by the seconds.
         */
        const val TIME_PARSER_ACCOUNT_FOLLOWUP = "MMMM d%s, yyyy"
        const val TIME_PARSER_ACCOUNT_HEADER = "EEEE MMMM, d%s, yyyy"
        const val TIME_PARSER_ACCOUNT_ACTIVITY = "EEEE, dd/MM/yy, h:mm a"
        const val TIME_PARSER_CARD = "MMM d%s, yyyy"
        const val TIME_PARSER_HMR_THREAD = "MMM dd, yyyy"
        const val TIME_PARSER_ERIC_THREAD = "h:mm a, MMM dd yyyy"
        const val TIME_PARSER_SETTING = "yyyy/MM/dd HH:mm a"

        const val NEW_TIME_HEADER_CONTACT = "d MMM, yyyy HH:mm"

        const val TIME_LOCAL_CONTACT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        const val TIME_PARSER_CONTACT = "EEE MMM dd HH:mm:ss zzz yyyy"
        const val TIME_SHORT_CONTACT = "MMM dd, yyyy"
        const val TIME_PARSER_CONTACT_PREVIEW = "MMMM dd, yyyy h:mm a"

        const val TIME_PARSER_PROFILE = "yyyy-MM-dd'T'HH:mm:ss.S"
        const val TIME_PARSER_PROFILE_NEW = "yyyy-MM-dd'T'HH:mm:ss"
        const val ZONE_TIME_PARSER_PROFILE = "yyyy-MM-dd'T'HH:mm:ss"
        const val TIME_PARSER_PROFILE_SHORT = "yyyy-MM-dd"
        const val TIME_SOCIAL = "MMM dd, yyyy"

        const val TIME_SHORT = "dd MMM, yyyy"

        const val TIME_CHAT_YEAR_MONTH_DAY = "yy, MMM dd"

        const val TIME_HISTORY_ITEM_YEAR_MONTH_DAY = "MMM dd"
        const val TIME_CHAT_MONTH_DAY = "MMM dd"
        const val TIME_HISTORY_ITEM_CURENT_YEAR = "MMM, dd h:mm a"
        const val TIME_HISTORY_ITEM_YEAR = "MMM, dd h:mm a"
        const val TIME_CHAT_ITEM_TODAY = "h:mm a"
        const val TIME_HISTORY_ITEM_TODAY = "h:mm a"
        const val TIME_CHAT_MONTH = "EEEE"
        const val TIME_EVENT_ITEM_DATE = "MMM, dd h:mm a"
        /**
         * The quoted words "Date:" and "Time: " are printed as written, around the formatted year,
         * month, day, hour and minute.
         */
        const val TIME_EVENT = "'Date:' yyyy, MM dd 'Time: 'HH:mm"
        const val TIME_MONTH_DAY = "MMM dd"
        const val TIME_HISTORY_ITEM_YEAR_MONTH = "MMMM"
        const val TIME_MONTH = "EEEE"
        const val TIME_HISTORY_ITEM_MONTH = "MMMM yyyy"

        /**
         * Char constants for per-character work, such as comparing or splitting, where a
         * one-character String would not fit.
         */
        const val BRACE_O_C = '('
        const val BRACE_C_C = ')'
        const val SPACE_C = ' '
        const val DOT_C = '.'
        const val COMMA_C = ','
        const val SLASH_C = '/'
        const val QUOTE_C = '"'
        const val TAB_C = '\t'
        const val NEW_LINE_C = '\n'
        const val SEMICOLON_C = ';'
        const val EQUALS_C = '='
        const val COLON_C = ':'
        const val PERCENTS_C = '%'
        const val FIGURE_BRACE_OPEN_C = '{'
        const val FIGURE_BRACE_CLOSE_C = '}'

        const val TIME_ACCOUNT_MONTH_YEAR = "MMM yyyy"
        const val TIME_NOTE = "dd/MM/yyyy"

        const val TIME_HISTORY = "MMMM dd,' 'yyyy"
        const val TIME_HEADER_CONTACT = "dd MMM,' 'yy"

        const val TIME_SALESFLOW = "MM/dd/yy"

        const val LEADER_DATE = "yyyyMM"
        const val LEADER_DATE_BTN = "MMM yyyy"

        const val TIME_REFRESH = "yyyy.MM.dd h:mm a"
        const val MONTH = "MMMM"
        const val MONTH_YEAR = "MMMM yyyy"

        const val VALUES = "VALUES "
        const val INSERT_INTO = "INSERT INTO "
        /**
         * Matches one character that is not a Latin letter, a digit, an underscore or a letter in
         * the basic Cyrillic ranges а-я and А-Я; ё and Ё lie outside those ranges and so are
         * matched.
         */
        const val NON_LIT = "[^a-zA-Z\u0430-\u044f\u0410-\u042f0-9_]"
        const val GMT = "GMT"

        /**
         * Matches an opening [name], any text including line breaks, and a closing [/name]; the
         * two names are captured separately and are not required to be equal, and because the
         * middle part is greedy, one match runs to the last closing tag.
         */
        const val ERIC_W_INSTRUCTION_PATTERN =
            "\\[([a-zA-Z]*)]([\\S\\s])*(\\[/([a-zA-Z]*)])"

        /**
         * 60 seconds per minute and 1000 milliseconds per second; for example 2 minutes is 2 * 60
         * * 1000 = 120000 milliseconds.
         */
        const val MINUTE_AT_SEC = 60

        const val SECOND_AT_MIL = 1000


        const val FILE_PREFIX = "file://"

        /**
         * Most SQL fragments are padded with spaces on both sides, so joining them, as in SELECT +
         * "*" + FROM + "t", gives "SELECT * FROM t" without the words running together; DROP_IF_EX
         * and SELECT have no leading space.
         */
        const val COLLATE = " COLLATE "
        const val CREATE_TABLE_IF_NOT_EXISTS = " CREATE TABLE IF NOT EXISTS "
        const val INNER_JOIN = " INNER JOIN "
        const val LEFT_OUTER_JOIN = " LEFT OUTER JOIN "
        const val LEFT_JOIN = " LEFT JOIN "
        const val JOIN = " JOIN "
        const val SELECT = "SELECT "
        const val FROM = " FROM "
        const val WHERE = " WHERE "
        const val ORDER_BY = " ORDER BY "
        const val GROUP_BY = " GROUP BY "
        const val AND = " AND "
        const val OR = " OR "
        const val OR_L = "|"
        const val DESC = " DESC "
        const val ASC = " ASC "
        const val AS = " AS "
        const val ON = " ON "
        const val IN = " IN "
        const val NOT = " NOT "
        const val UNICODE = " UNICODE "
        const val LIKE = " LIKE "
        const val LIMIT = " LIMIT "
        const val OFFSET = " OFFSET "
        const val IS = " IS "
        const val GLOB = " GLOB "
        const val DROP_IF_EX = "DROP TABLE IF EXISTS"
        const val NOT_EQUALS = "<>"
        const val ISNULL = " ISNULL "
        const val SIGN_QUESTION = "?"
        const val UTF_8 = "UTF-8"
        const val UNDERLINE = "_"
    }

    /**
     * SOURCE retention means this annotation is dropped at compile time; its companion numbers the
     * input error cases from 0 for the first to 5 for the valid state.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Suppress("ClassName")
    annotation class TextInputLayoutErrorID {
        companion object {
            const val ERROR_FIRST = 0
            const val ERROR_SECOND = 1
            const val ERROR_THIRD = 2
            const val ERROR_FOURTH = 3
            const val ERROR_FIFTH = 4
            const val ERROR_VALID = 5
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @Suppress("ClassName")
    annotation class TextInputLayoutErrorReturnID {
        companion object {
            /**
             * Each return code is one higher than the matching ERROR_ code, so RETURN_ERROR_FIRST
             * is 1 where ERROR_FIRST is 0, and this set has no code for the valid state.
             */
            const val RETURN_ERROR_FIRST = 1
            const val RETURN_ERROR_SECOND = 2
            const val RETURN_ERROR_THIRD = 3
            const val RETURN_ERROR_FOURTH = 4
            const val RETURN_ERROR_FIFTH = 5
        }
    }

}
