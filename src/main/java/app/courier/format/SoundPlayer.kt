package app.courier.format

import android.media.MediaPlayer

object SoundPlayer {

    var mediaPlayer: MediaPlayer? = null

    // notifications: stops and releases the offer's looping sound, as the order dialogs do
    fun stopSound() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

}
