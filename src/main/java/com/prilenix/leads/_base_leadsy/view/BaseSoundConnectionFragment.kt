package com.prilenix.leads._base_leadsy.view

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import timber.log.Timber

/**
 * Base of the fragments that play a voice: the AI avatars' live sessions and the lesson players.
 * While the fragment is shown the sound goes to a plugged-in or Bluetooth headset when there is
 * one, else to the loudspeaker. BaseActivity saves the device's audio settings when it is created
 * and puts them back on every pause.
 */
abstract class BaseSoundConnectionFragment : BaseFragment() {

    override fun onResume() {
        super.onResume()
        connectSound()
    }

    private fun connectSound() {
        val audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        try {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            val outputs = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            val isWiredHeadset = outputs.any {
                it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                        it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                        it.type == AudioDeviceInfo.TYPE_USB_HEADSET
            }
            val isBluetoothHeadset = outputs.any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }
            when {
                isWiredHeadset -> audioManager.isSpeakerphoneOn = false
                isBluetoothHeadset -> {
                    audioManager.isSpeakerphoneOn = false
                    audioManager.startBluetoothSco()
                    audioManager.isBluetoothScoOn = true
                }
                else -> audioManager.isSpeakerphoneOn = true
            }
            Timber.e("connectSound -----------BaseSoundConnectionFragment---------")
        } catch (ex: Throwable) {
            Timber.e(ex)
        }
    }
}
