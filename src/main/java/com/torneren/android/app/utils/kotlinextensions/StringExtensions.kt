/*
 * String helpers for links and spanned text: adding a query parameter, bolding words, and
 * rendering HTML lists. replaceBrokenHtmlListTags renames list tags to custom ones, which
 * Html.fromHtml passes to a tag handler such as HtmlListTagHandler. The handler keeps a stack of
 * open lists to write bullets or running numbers.
 */
package com.torneren.android.app.utils.kotlinextensions

import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.graphics.Typeface
import org.xml.sax.XMLReader

fun String.addGETParam(key: String, value: String): String =
    Uri.parse(this).buildUpon().appendQueryParameter(key, value).build().toString()

/** Makes each of the given words bold wherever it occurs in this text. */
fun String.makeWordsBold(words: List<String>): CharSequence {
    val spannable = SpannableString(this)
    // Empty words are skipped, since indexOf("") matches at every position and the loop would
    // never end.
    words.filter { it.isNotEmpty() }.forEach { word ->
        var start = indexOf(word)
        while (start >= 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after the match, so matches never overlap: "aaa" with "aa" bolds
            // only the first two letters. Matching is case-sensitive.
            start = indexOf(word, start + word.length)
        }
    }
    return spannable
}

/**
 * Html.fromHtml drops list tags; they are renamed so that [HtmlListTagHandler] draws them.
 */
fun String.replaceBrokenHtmlListTags(): String =
    replace("<ul>", "<htvul>").replace("</ul>", "</htvul>")
        .replace("<ol>", "<htvol>").replace("</ol>", "</htvol>")
        .replace("<li>", "<htvli>").replace("</li>", "</htvli>")

/** Draws the renamed list tags: bullets for unordered lists, numbers for ordered ones. */
class HtmlListTagHandler : Html.TagHandler {
    // Stack of open lists: null for an unordered list, or the last number written for an ordered
    // one.
    private val counters = ArrayDeque<Int?>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        // Closing a list pops its entry. A close with an empty stack is ignored.
        when (tag) {
            "htvul" -> if (opening) counters.addLast(null) else counters.removeLastOrNull()
            "htvol" -> if (opening) counters.addLast(0) else counters.removeLastOrNull()
            "htvli" -> if (opening) {
                // Each item starts on a new line, unless the output is empty or already ends with
                // one.
                if (output.isNotEmpty() && output.last() != '\n') output.append('\n')
                // An item outside any list gets a bullet, because the stack is empty.
                val number = counters.lastOrNull()
                if (number == null) {
                    output.append("• ")
                } else {
                    // Only the top counter is replaced, so a nested list numbers on its own. After
                    // it closes, the outer list goes on: 1., 2., then 3.
                    counters.removeLast()
                    counters.addLast(number + 1)
                    output.append("${number + 1}. ")
                }
            } else if (output.isNotEmpty() && output.last() != '\n') {
                // Closing an item ends its line so the following text does not run on.
                output.append('\n')
            }
        }
    }
}
