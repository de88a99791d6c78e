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
    // searchType "category": the channels of category name; "name": those whose names hold it.
    suspend fun getChannels(name: String, searchType: String): List<Channel> {
        // The server's address is the setting tv_monde.server, this machine by default.
        val server = System.getProperty("tv_monde.server", "http://localhost:8080")
        val array = JSONArray(client.get("$server/channels") {
            parameter("name", name)
            parameter("search_type", searchType)
        }.bodyAsText())
        return (0 until array.length()).map {
            val json = array.getJSONObject(it)
            Channel(json.getString("channel_name"), json.getString("stream_url"), json.getString("logo_url"))
        }
    }
}
