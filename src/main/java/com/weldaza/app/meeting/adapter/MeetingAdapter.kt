/*
 * Shows meetings in a RecyclerView, one item layout per entry, and passes row taps and share-icon
 * taps to a listener supplied by the caller. Each row shows the meeting name, the first character
 * of the name as an initial, a date converted by TimeUtils, and either a share icon or a check
 * mark depending on whether the meeting has expired. Items are only appended through addItemsList,
 * which redraws the whole list.
 */
package com.weldaza.app.meeting.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldaza.app.R
import com.weldaza.app.server.MeetingBean
import com.weldaza.app.utils.TimeUtils
import com.weldaza.app.utils.ValidationUtils

class MeetingAdapter(private val context: Context, private val onItemClickListeners: OnItemClickListeners) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemList = ArrayList<MeetingBean.Meeting>()

    interface OnItemClickListeners {
        fun onItemClick(item: MeetingBean.Meeting)

        fun onShareClick(item: MeetingBean.Meeting)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_meeting_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        if (holder is ItemViewHolder) {
            holder.txtName.text = item.meetingName
            // A null name, or one that ValidationUtils reports as empty, gives a blank initial, so
            // a recycled row does not keep the previous row's initial.
            if (item.meetingName != null && !ValidationUtils.isEmptyFiled(item.meetingName.toString())) {
                holder.txtUser.text = "${item.meetingName?.get(0)}"
            } else {
                holder.txtUser.text = ""
            }
            holder.txtMeetingDate.text = TimeUtils.getServerToAppDate(item.meetingDatetime.toString())
            // Only isExpire equal to 1 hides sharing and shows the check mark. Any other value,
            // including 0, shows the share icon.
            if (item.isExpire == 1) {
                holder.imageShare.visibility = View.GONE
                holder.imageCheck.visibility = View.VISIBLE
            } else {
                holder.imageShare.visibility = View.VISIBLE
                holder.imageCheck.visibility = View.GONE
            }

            // Listeners are set again on every bind, so a recycled holder reports the item now at
            // its position.
            holder.imageShare.setOnClickListener {
                onItemClickListeners.onShareClick(item)
            }
            holder.itemView.setOnClickListener {
                onItemClickListeners.onItemClick(item)
            }

        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtUser: TextView = itemView.findViewById(R.id.txt_user)
        val txtName: TextView = itemView.findViewById(R.id.txt_name)
        val txtMeetingDate: TextView = itemView.findViewById(R.id.txt_meeting_date)
        val imageShare: ImageView = itemView.findViewById(R.id.img_share)
        val imageCheck: ImageView = itemView.findViewById(R.id.img_check)
    }

    /**
     * New items are added after the existing ones and nothing is removed, so loading the same list
     * twice shows duplicates.
     */
    fun addItemsList(list: ArrayList<MeetingBean.Meeting>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }
}
