package app.courier.format

import android.media.MediaPlayer

object SoundPlayer {

    var mediaPlayer: MediaPlayer? = null

    // stops and releases the offer's looping sound (the order dialogs and NotificationHelper call it)
    fun stopSound() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        // Nulling it makes later calls no-ops after release.
        mediaPlayer = null
    }

}
