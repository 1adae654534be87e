package kom.raw.base_app.utilits

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps one shared Jackson ObjectMapper for typed reading, writing and tree conversion. It also
 * adds org.json helpers that turn null or missing values into fixed defaults.
 */
object JsonUtil {
    private val mapper = ObjectMapper()

    fun <T> fromJson(value: ByteArray?, clazz: Class<T>?): T {
        return mapper.readValue(value, clazz)
    }

    fun <T> fromJson(value: String?, clazz: Class<T>?): T {
        return mapper.readValue(value, clazz)
    }

    fun asJsonNode(value: String?): JsonNode {
        return mapper.readTree(value)
    }

    fun asJsonNode(value: Any?): JsonNode {
        // Builds the tree by serializing the value to a string and then parsing that string back.
        return mapper.readTree(mapper.writeValueAsString(value))
    }

    fun asJson(value: Any?): String {
        return mapper.writeValueAsString(value)
    }

    fun <T> convert(value: JsonNode?, clazz: Class<T>?): T {
        return mapper.treeToValue<T>(value, clazz)
    }

    fun <T> convert(value: Map<String, Any?>?, clazz: Class<T>?): T {
        return mapper.convertValue<T>(value, clazz)
    }


    fun optJsonString(json: JSONObject?, key: String?): String {
        if (json == null) return ""
        // In org.json, isNull is true both for a missing key and for a JSON null, so either case
        // gives "".
        return if (!json.isNull(key)) json.optString(key, "") else ""
    }

    fun optJsonInt(json: JSONObject?, key: String?): Int {
        if (json == null) return 0
        // A null object gives 0, while a missing, null or non-numeric value gives -1.
        return if (!json.isNull(key)) json.optInt(key, -1) else -1
    }

    fun optJsonBoolean(json: JSONObject?, key: String?): Boolean {
        if (json == null) return false
        return if (!json.isNull(key)) json.optBoolean(key, false) else false
    }


    fun optJson(json: JSONObject?, key: String?): JSONObject? {
        if (json == null) return json
        // If the value is present but is not an object, getJSONObject throws JSONException.
        return if (!json.isNull(key)) json.getJSONObject(key!!) else null
    }

    fun isJSONValid(text: String?): Boolean {
        try {
            JSONObject(text)
        } catch (ex: JSONException) {
            // e.g. in case JSONArray is valid as well...
            try {
                // Text that parses as a top-level array also counts as valid.
                JSONArray(text)
            } catch (ex1: JSONException) {
                return false
            }
        }
        return true
    }
}
