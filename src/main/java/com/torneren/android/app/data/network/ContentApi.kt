/*
 * Fetches config, feeds, content, weather header data and search results over HTTP and parses them
 * with Gson. Each public call goes through one private get that, on the IO dispatcher, builds the
 * URL from the base URL of the API mode in force at that moment, so a mode change takes effect on
 * the next request. Non-success codes and empty bodies become ApiException, and polymorphic
 * content is resolved by a deserializer keyed on the JSON "type" field.
 */
package com.torneren.android.app.data.network

import android.content.Context
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.content.Article
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.FooterAd
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.Listicle
import com.elnefen.magnumapi.network.model.content.Mrec
import com.elnefen.magnumapi.network.model.content.Video
import com.elnefen.magnumapi.network.model.data.HeaderData
import com.elnefen.magnumapi.network.model.feed.Feed
import com.elnefen.magnumapi.network.model.search.SearchResults
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** The app's client of its content API ("magnumapi"), at the base URL of the current API mode. */
class ContentApi(private val context: Context) {
    /**
     * The whole call, connect to body read, is limited to TIMEOUT_SECONDS (5 s); one client serves
     * all requests.
     */
    private val client = OkHttpClient.Builder().callTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build()

    suspend fun getConfig(): AppConfig = get("config", AppConfig::class.java)

    suspend fun getFeed(endpoint: String): Feed = get("feed/$endpoint", Feed::class.java)

    suspend fun getContent(coid: Int): DetailContent = get("content/$coid", DetailContent::class.java)

    suspend fun getHeaderData(): HeaderData = get("weather/header", HeaderData::class.java)

    /**
     * The query is encoded as parameter q, e.g. "rain today" gives search?q=rain%20today.
     */
    suspend fun search(query: String): SearchResults = get("search", SearchResults::class.java, "q" to query)

    private suspend fun <T> get(path: String, type: Class<T>, vararg params: Pair<String, String>): T =
        withContext(Dispatchers.IO) {
            // toHttpUrl throws IllegalArgumentException on a malformed base URL, e.g. a blank
            // feature domain that leaves no host.
            val url = (ApiInitializer.getCurrentApiParams(context).baseUrl + path).toHttpUrl().newBuilder()
                .apply { params.forEach { (key, value) -> addQueryParameter(key, value) } }
                .build()
            // use closes the response even when parsing throws.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw ApiException("${response.code} for $path", response.code)
                // Gson returns null for an empty body, which becomes an ApiException rather than a
                // null result.
                gson.fromJson(response.body!!.charStream(), type) ?: throw ApiException("empty answer for $path")
            }
        }

    companion object {
        const val TIMEOUT_SECONDS = 5L

        private val contentKinds = mapOf(
            "article" to Article::class.java,
            "listicle" to Listicle::class.java,
            "gallery" to Gallery::class.java,
            "video" to Video::class.java,
            "livevideo" to Video::class.java,
            "image" to Image::class.java,
            "mrec" to Mrec::class.java,
            "footer_ad" to FooterAd::class.java
        )

        /** Reads each piece of content as the kind its "type" names. */
        private val contentDeserializer = JsonDeserializer<Content> { json, _: Type, ctx ->
            val kind = json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            val kindClass = contentKinds[kind]
            // Known kinds use their class, and a missing or non-string type is read as Article; an
            // unknown kind goes to plainGson, which has no adapter of its own and so cannot
            // recurse into this deserializer.
            when {
                kindClass != null -> ctx.deserialize(json, kindClass)
                kind == null -> ctx.deserialize(json, Article::class.java)
                else -> plainGson.fromJson(json, Content::class.java)
            }
        }

        private val plainGson = Gson()

        /**
         * DetailContent is bound too, so getContent also picks the class by type; dates must carry
         * a zone offset such as Z.
         */
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Content::class.java, contentDeserializer)
            .registerTypeAdapter(DetailContent::class.java, contentDeserializer)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
            .create()
    }
}
