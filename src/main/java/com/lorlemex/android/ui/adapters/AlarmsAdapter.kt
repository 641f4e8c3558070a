/*
 * Shows Alarma rows in a RecyclerView, sorted by chora, in one of two row layouts chosen by the
 * AlarmType given at construction. updateAlarmas replaces the whole backing list and redraws every
 * row. Each bind fills the units, hour and name texts that ButterKnife attached to the holder. It
 * then either sets a type icon for the treatment screen or looks up the background and foreground
 * views for the alarm screen.
 */
package com.lorlemex.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.lorlemex.android.R
import com.lorlemex.android.database.model.Alarma

class AlarmsAdapter(
    private val mContext: Context,
    private val typeItem: AlarmType
) :
    RecyclerView.Adapter<AlarmsAdapter.ViewHolder>() {
    private val mAlarmas: MutableList<Alarma> = ArrayList()

    fun updateAlarmas(alarmas: List<Alarma>) {
        mAlarmas.clear()
        // sortedBy returns a new sorted list, so the caller's list is left untouched. Clearing
        // first means an empty input empties the list.
        mAlarmas.addAll(alarmas.sortedBy{ it.chora })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // Inflate the custom layout
        val view: View
        // Later binds look up view_background and view_foreground in alarm_item_2 rows, and
        // type_imageView in alarm_item rows.
        view = if (typeItem == AlarmType.ALARM_SCREEN) {
            inflater.inflate(R.layout.alarm_item_2, parent, false)
        } else {
            inflater.inflate(R.layout.alarm_item, parent, false)
        }

        // Return a new holder instance
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Get the data model based on position
        if (mAlarmas[position].type < 3) { holder.mUnitsTv.text = "${mAlarmas[position].dose} ${if (typeItem == AlarmType.ALARM_SCREEN) mContext.getString(R.string.units) else mContext.getString(R.string.units).substring(0, 1)}"
            holder.mHourTv.text = mAlarmas[position].chora
            holder.mNameTv.text = mAlarmas[position].name
        } else {
            // On the treatment screen a name of six or more characters is cut to its first six, so
            // "Reminder" shows as "Remind". Shorter names show whole.
            holder.mUnitsTv.text = if(typeItem == AlarmType.ALARM_SCREEN) mAlarmas[position].name else if(mAlarmas[position].name.length > 5) mAlarmas[position].name.substring(0,6) else mAlarmas[position].name
            holder.mHourTv.text = mAlarmas[position].chora
            holder.mNameTv.text = ""
        }

        if(typeItem == AlarmType.TREATMENT_SCREEN){
            holder.setType(mAlarmas[position].type)
        }else{
            holder.setBackgroundAndForeground()
        }
    }

    override fun getItemCount(): Int {
        return mAlarmas.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        @BindView(R.id.units_textView)
        lateinit var mUnitsTv: TextView
        @BindView(R.id.name_textView)
        lateinit var mNameTv: TextView
        @BindView(R.id.hour_textView)
        lateinit var mHourTv: TextView
        /**
         * These are set only by setBackgroundAndForeground, so they stay uninitialised on
         * treatment-screen holders.
         */
        lateinit var viewBackground: RelativeLayout
        lateinit var viewForeground: RelativeLayout
        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        init {
            // Fills the three @BindView fields through AlarmsAdapter$ViewHolder_ViewBinding before
            // any bind reads them.
            ButterKnife.bind(this, itemView)
        }

        fun setBackgroundAndForeground() {
            viewBackground = itemView.findViewById(R.id.view_background)
            viewForeground = itemView.findViewById(R.id.view_foreground)
        }

        fun setType(type: Int) {
            val typeImage = itemView.findViewById<ImageView>(R.id.type_imageView)
            val context = itemView.context
            typeImage.setImageDrawable(
                when(type){
                    // Type 1 and any unlisted value both show nc_insulina.
                    1-> ContextCompat.getDrawable(context, R.drawable.nc_insulina)
                    2-> ContextCompat.getDrawable(context, R.drawable.nc_pastilla)
                    3-> ContextCompat.getDrawable(context, R.drawable.alarm)
                    else-> ContextCompat.getDrawable(context, R.drawable.nc_insulina)
                }
            )
        }

    }

}
