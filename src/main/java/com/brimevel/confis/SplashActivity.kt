/*
 * Decides where the app goes at launch, based on a boolean flag read from private
 * SharedPreferences that defaults to false. While the flag is false, ConsentDialog is shown:
 * confirming opens MainActivity, and cancelling closes the app.
 */
package com.brimevel.confis

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE)
        val accepted = prefs.getBoolean(StringDecoder.decode(""), false)
        if (!accepted) {
            val dialog = ConsentDialog(this)
            dialog.setListener(object : ConsentDialog.Listener {
                override fun onConfirm() {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    // Finishing the splash keeps it off the back stack behind MainActivity.
                    finish()
                }

                override fun onCancel() {
                    finish()
                }
            })
            dialog.show()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
