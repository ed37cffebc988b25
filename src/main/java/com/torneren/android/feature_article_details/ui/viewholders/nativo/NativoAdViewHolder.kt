/*
 * Row holder for a Nativo ad in article details. Its toggleVisibility hides or shows the whole
 * row, not just part of it.
 */
package com.torneren.android.feature_article_details.ui.viewholders.nativo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torneren.android.feature_article_details.databinding.ArticleDetailNativoAdBinding

class NativoAdViewHolder(
    private val binding: ArticleDetailNativoAdBinding
) : NativoViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): NativoAdViewHolder {
            val binding = ArticleDetailNativoAdBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NativoAdViewHolder(binding)
        }
    }

    override fun toggleVisibility(visible: Boolean) {
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
        // Hiding also forces the height to 0 so the row takes no space, and showing restores
        // WRAP_CONTENT. Assigning layoutParams back makes the view request a new layout.
        val params = binding.root.layoutParams
        params.height =
            if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        binding.root.layoutParams = params
    }
}
