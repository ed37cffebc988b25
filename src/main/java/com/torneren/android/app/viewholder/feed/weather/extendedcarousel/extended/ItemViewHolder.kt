/*
 * Binds one extended forecast item to a row inflated from the
 * unit_weather_ext_carousel_extended_item layout. create builds the holder for a parent. setupView
 * fills the row's day, date, icon, condition, high and low temperature and precipitation views
 * from the item, and it looks each view up by id on every bind.
 */
package com.torneren.android.app.viewholder.feed.weather.extendedcarousel.extended

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselExtendedItem
import com.torneren.android.app.R
import com.torneren.android.app.utils.getWeatherIconDrawableResId
import com.torneren.android.app.utils.kotlinextensions.getFormattedChancePrecip
import com.torneren.android.app.utils.kotlinextensions.getFormattedTempInF
import com.torneren.android.app.utils.kotlinextensions.inflate

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup): ItemViewHolder {
            return ItemViewHolder(parent.inflate(R.layout.unit_weather_ext_carousel_extended_item))
        }
    }

    fun setupView(item: WeatherExtendedCarouselExtendedItem) {
        // Inside with(itemView), findViewById and context refer to the row view, so the formatters
        // receive the row's context.
        with(itemView) {
            // The alias name is lowercased and then capitalized, so MONDAY becomes Monday.
            // toLowerCase with no argument uses the default locale.
            findViewById<TextView>(R.id.extendedItemWeekDayAlias).text = item.weekDayAlias.name.toLowerCase().capitalize()
            findViewById<TextView>(R.id.extendedItemMonthDayTv).text = item.monthAndDay
            // getWeatherIconDrawableResId turns the item's weatherIcon into a drawable resource id
            // for the image view.
            findViewById<ImageView>(R.id.extendedItemImg).setImageResource(getWeatherIconDrawableResId(item.weatherIcon))
            findViewById<TextView>(R.id.extendedConditionTv).text = item.skyCondition
            // The high and low values use the same temperature formatter, so both are shown in the
            // same style.
            findViewById<TextView>(R.id.extendedHighTempValueTv).text = item.temperatureHigh.getFormattedTempInF(context)
            findViewById<TextView>(R.id.extendedLowTempValueTv).text = item.temperatureLow.getFormattedTempInF(context)
            // The precipitation chance is formatted with the row's context before it is shown.
            findViewById<TextView>(R.id.extendedChancePrecipValueTv).text = item.chanceOfPrecipitation.getFormattedChancePrecip(context)
        }
    }
}
