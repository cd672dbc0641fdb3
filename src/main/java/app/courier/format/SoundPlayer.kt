package app.courier.format

import android.media.MediaPlayer

object SoundPlayer {

    var mediaPlayer: MediaPlayer? = null

}
