/*
 * Fills an actor header view from an ActorInfo: name, poster image, biography, and a single dates
 * line built from the birth date and, when known, the death date.
 */
package ui.actor

import adapter.holder.BindingViewHolder
import app.databinding.ActorHeaderBinding
import binder.BaseBinder
import dialog.load
import flash.pro.next.R
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaLocalDate
import model.ActorInfo

class ActorDetailsBinder :
    BaseBinder<ActorHeaderBinding, ActorInfo>(ActorHeaderInflater) {

    override fun BindingViewHolder.bind(value: ActorInfo) {
        // The cast holds only when the holder's binding is an ActorHeaderBinding.
        with(binding as ActorHeaderBinding) {
            name.text = value.name
            poster.load(value.posterUrl)
            biography.text = value.biography

            // Null when deathDate is null, so the death part drops out of the dates line below.
            val deathString = value.deathDate?.let {
                root.context.getString(
                    R.string.death_date,
                    it.toJavaLocalDate().format(DateTimeFormatter.ISO_DATE)
                )
            }

            // With only a birth date the line is just the birth_date text; with both it is "birth
            // text - death text", each date formatted as ISO, e.g. 1950-03-04.
            dates.text = listOfNotNull(
                root.context.getString(R.string.birth_date, value.birthDate.toJavaLocalDate().format(DateTimeFormatter.ISO_DATE)),
                deathString
            ).joinToString(" - ")
        }
    }
}
