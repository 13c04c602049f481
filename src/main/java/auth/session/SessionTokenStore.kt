/*
 * Persists the access and refresh tokens as one pair and exposes them as a flow: writes go through
 * DataStore edits, and readers either collect sessionState or take its current value with
 * getTokens.
 */
package auth.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Keeps the session's token pair in the Preferences DataStore "session"
 * (filesDir/datastore/session.preferences_pb). One store per file and process.
 */
class SessionTokenStore(context: Context) {

    private val store: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        produceFile = { context.applicationContext.preferencesDataStoreFile("session") },
    )

    /**
     * The stored tokens, or null while signed out; emits again on every sign-in and sign-out.
     */
    val sessionState: Flow<SessionTokens?> = store.data.map { prefs ->
        val access = prefs[ACCESS_TOKEN]
        val refresh = prefs[REFRESH_TOKEN]
        // A pair missing either token counts as signed out, and distinctUntilChanged drops repeats
        // of an unchanged pair.
        if (access != null && refresh != null) SessionTokens(access, refresh) else null
    }.distinctUntilChanged()

    /**
     * Reads the current value once and returns; it does not wait for a sign-in.
     */
    suspend fun getTokens(): SessionTokens? = sessionState.first()

    suspend fun saveTokens(tokens: SessionTokens) {
        // Both keys go in one edit, which DataStore applies atomically, so collectors never see
        // just one new token.
        store.edit {
            it[ACCESS_TOKEN] = tokens.accessToken
            it[REFRESH_TOKEN] = tokens.refreshToken
        }
    }

    suspend fun saveTokens(accessToken: String, refreshToken: String) =
        saveTokens(SessionTokens(accessToken, refreshToken))

    suspend fun clearSession() {
        // Removing every key makes sessionState emit null.
        store.edit { it.clear() }
    }

    private companion object {
        val ACCESS_TOKEN = stringPreferencesKey("access_token")
        val REFRESH_TOKEN = stringPreferencesKey("refresh_token")
    }
}
