package com.prilenix.leads._base_leadsy.service.NFC

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import com.prilenix.leads.R

/**
 * Host card emulation of an NFC Forum Type 4 tag whose NDEF message is one URI record: the landing
 * page URL handed over in the start intent under the nfc_extra key. A reader selects the NDEF
 * application, then the capability container file (E103) and the NDEF file (E104), and reads them.
 */
class KHostApduService : HostApduService() {

    private var mNdefFile: ByteArray = ndefFile(NdefMessage(NdefRecord(NdefRecord.TNF_EMPTY, null, null, null)))
    private var mSelectedFile: ByteArray? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val key = getString(R.string.nfc_extra)
        val url = intent?.getStringExtra(key)
        if (url != null) {
            mNdefFile = ndefFile(NdefMessage(NdefRecord.createUri(url)))
        }
        return START_NOT_STICKY
    }

    override fun processCommandApdu(commandApdu: ByteArray, extras: Bundle?): ByteArray {
        if (commandApdu.size < 4) return SW_WRONG_LENGTH
        val ins = commandApdu[1].toInt() and 0xFF
        val p1 = commandApdu[2].toInt() and 0xFF
        val p2 = commandApdu[3].toInt() and 0xFF
        return when (ins) {
            INS_SELECT -> {
                if (commandApdu.size < 5) return SW_WRONG_LENGTH
                val lc = commandApdu[4].toInt() and 0xFF
                if (commandApdu.size < 5 + lc) return SW_WRONG_LENGTH
                val data = commandApdu.copyOfRange(5, 5 + lc)
                when {
                    p1 == 0x04 && data.contentEquals(NDEF_APPLICATION_ID) -> {
                        mSelectedFile = null
                        SW_OK
                    }
                    p1 == 0x00 && data.contentEquals(CC_FILE_ID) -> {
                        mSelectedFile = CAPABILITY_CONTAINER
                        SW_OK
                    }
                    p1 == 0x00 && data.contentEquals(NDEF_FILE_ID) -> {
                        mSelectedFile = mNdefFile
                        SW_OK
                    }
                    else -> SW_NOT_FOUND
                }
            }
            INS_READ_BINARY -> {
                val file = mSelectedFile ?: return SW_NOT_ALLOWED
                val offset = (p1 shl 8) or p2
                if (offset > file.size) return SW_WRONG_PARAMETERS
                // Le 0 stands for 256 bytes; no Le reads to the end of the file.
                val le = if (commandApdu.size > 4) (commandApdu[4].toInt() and 0xFF).let { if (it == 0) 256 else it } else file.size
                file.copyOfRange(offset, minOf(file.size, offset + le)) + SW_OK
            }
            else -> SW_INS_NOT_SUPPORTED
        }
    }

    override fun onDeactivated(reason: Int) {
        mSelectedFile = null
    }

    companion object {
        private const val INS_SELECT = 0xA4
        private const val INS_READ_BINARY = 0xB0

        private val NDEF_APPLICATION_ID = bytes(0xD2, 0x76, 0x00, 0x00, 0x85, 0x01, 0x01)
        private val CC_FILE_ID = bytes(0xE1, 0x03)
        private val NDEF_FILE_ID = bytes(0xE1, 0x04)

        /**
         * Mapping version 2.0, read up to 0x3B and write up to 0x34 bytes at a time, and the NDEF
         * file E104 of at most 0x0400 bytes, free to read and never to write.
         */
        private val CAPABILITY_CONTAINER = bytes(
                0x00, 0x0F, 0x20, 0x00, 0x3B, 0x00, 0x34,
                0x04, 0x06, 0xE1, 0x04, 0x04, 0x00, 0x00, 0xFF)

        private val SW_OK = bytes(0x90, 0x00)
        private val SW_WRONG_LENGTH = bytes(0x67, 0x00)
        private val SW_NOT_ALLOWED = bytes(0x69, 0x86)
        private val SW_NOT_FOUND = bytes(0x6A, 0x82)
        private val SW_WRONG_PARAMETERS = bytes(0x6B, 0x00)
        private val SW_INS_NOT_SUPPORTED = bytes(0x6D, 0x00)

        private fun bytes(vararg values: Int): ByteArray = ByteArray(values.size) { values[it].toByte() }

        /**
         * The NDEF file: the message's length in two bytes, then the message.
         */
        private fun ndefFile(message: NdefMessage): ByteArray {
            val body = message.toByteArray()
            return bytes(body.size shr 8 and 0xFF, body.size and 0xFF) + body
        }
    }
}
