/*
 * Fetches a URL's body as text on the IO dispatcher, suspending the caller until it arrives.
 */
package com.brimevel.confis.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

class ConfigRepository {
    suspend fun fetchConfig(url: String): String = withContext(Dispatchers.IO) {
        URL(url).readText()
    }
}
