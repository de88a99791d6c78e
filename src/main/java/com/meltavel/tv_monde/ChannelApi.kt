/*
 * Fetches channels over HTTP: getChannels sends name and search type as query parameters to the
 * server's /channels path, parses the body as a JSON array and maps each object to a Channel. A
 * single top-level CIO client exists for callers to pass in.
 */
package com.meltavel.tv_monde

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import org.json.JSONArray

data class Channel(val channel_name: String, val stream_url: String, val logo_url: String)

val ktorHttpClient = HttpClient(CIO)

class ChannelApi(private val client: HttpClient) {
    suspend fun getChannels(name: String, searchType: String): List<Channel> {
        // the setting tv_monde.server, else this machine
        val server = System.getProperty("tv_monde.server", "http://localhost:8080")
        val array = JSONArray(client.get("$server/channels") {
            parameter("name", name)
            parameter("search_type", searchType)
        }.bodyAsText())
        // An empty array gives an empty list; any object missing one of the three keys makes
        // getString throw JSONException and fails the whole call.
        return (0 until array.length()).map {
            array.getJSONObject(it).run { Channel(getString("channel_name"), getString("stream_url"), getString("logo_url")) }
        }
    }
}
