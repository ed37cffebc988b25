/*
 * Row holder for a Nativo video ad. Its toggleVisibility hides or shows only the video texture
 * container, so the rest of the row stays on screen.
 */
package com.torneren.android.feature_article_details.ui.viewholders.nativo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torneren.android.feature_article_details.databinding.NativoVideoAdBinding

class NativoVideoViewHolder(
    private val binding: NativoVideoAdBinding
) : NativoViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): NativoVideoViewHolder {
            val binding = NativoVideoAdBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NativoVideoViewHolder(binding)
        }
    }

    override fun toggleVisibility(visible: Boolean) {
        binding.nativoVideoTextureViewContainer.visibility = if (visible) View.VISIBLE else View.GONE
        // The height goes to 0 when hidden and back to WRAP_CONTENT when shown. Reassigning
        // layoutParams makes the container re-measure.
        val params = binding.nativoVideoTextureViewContainer.layoutParams
        params.height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        binding.nativoVideoTextureViewContainer.layoutParams = params
    }
}
