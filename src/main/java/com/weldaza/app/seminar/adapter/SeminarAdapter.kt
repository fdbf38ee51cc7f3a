/*
 * Binds seminar results to RecyclerView rows, showing title, organizer, avatar, member summary and
 * a formatted date and time range. onCreateViewHolder inflates one row layout into an
 * ItemViewHolder, onBindViewHolder fills it from itemList, and taps go to the OnItemClickListeners
 * passed in. The isCompleted flag is fixed at construction and decides whether the share icon, its
 * spacer and the row tap are wired. addItemsList appends to itemList and redraws every row.
 */
package com.weldaza.app.seminar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldaza.app.R
import com.weldaza.app.server.SeminarBean.Result
import com.weldaza.app.utils.TextUtils
import com.weldaza.app.utils.TimeUtils

import de.hdodenhof.circleimageview.CircleImageView

class SeminarAdapter(
    private val context: Context,
    private val onItemClickListeners: OnItemClickListeners,
    val isCompleted: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for getItemCount and onBindViewHolder; addItemsList only appends to it, so a
     * full reload has to clear or replace it first.
     */
    var itemList = ArrayList<Result>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every viewType gets the same holder, and attachToRoot false leaves adding the view to
        // the RecyclerView while the parent still supplies layout params.
        return ItemViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_seminar_item, parent, false)
        )

    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val result = itemList[position]
        // onCreateViewHolder only returns ItemViewHolder, so this check passes for every row.
        if (holder is ItemViewHolder) {
            val itemHolder: ItemViewHolder = holder

            itemHolder.txtTile.text = result.seminarName
            itemHolder.txtOrganizer.text = result.userProfileName
                // The avatar URL is a fixed upload path plus the profile image file name, and the
                // placeholder shows while it loads or when it fails.
                Glide.with(context)
                    .load("https://server.example/backend/uploads/original/" + result.userProfileImage)
                    .apply(RequestOptions().placeholder(R.drawable.ic_user_black))
                    .into(itemHolder.userImage)
            itemHolder.joinMembers.text = TextUtils.getJoinMembersSpann(result,context)

            // The result is the date, one space, then the time range; for example, start 14:30:00
            // and end 16:00:00 become "02:30 PM To 04:00 PM" after a date reformatted from
            // yyyy-MM-dd to dd MMM, yyyy.
            itemHolder.txtDate.text = String.format(
                "%s %s",
                TimeUtils.convertDate(
                    result.seminarDate.toString(),
                    "yyyy-MM-dd",
                    "dd MMM, yyyy",true
                ),
                    String.format(
                        "%s To %s",
                        TimeUtils.convertDate(
                            result.seminarStarttime.toString(),
                            "yyyy-MM-dd HH:mm:ss",
                            "hh:mm a",
                            true
                        ),
                        TimeUtils.convertDate(
                            result.seminarEndtime.toString(),
                            "yyyy-MM-dd HH:mm:ss",
                            "hh:mm a",
                            true
                        )
                    )
            )

            // The member summary opens details in both modes, unlike the share icon and row tap
            // below.
            itemHolder.joinMembers.setOnClickListener { onItemClickListeners.onDetailClick(result) }

            // Upcoming rows show the share icon and its spacer and react to row taps; completed
            // rows hide both and get no row click here.
            if (!isCompleted) {
                itemHolder.tempView.visibility = View.VISIBLE
                itemHolder.imgShareData.visibility = View.VISIBLE
                itemHolder.imgShareData.setOnClickListener { onItemClickListeners.onShareClick(result) }
                holder.itemView.setOnClickListener { onItemClickListeners.onItemClick(result) }
            } else {
                itemHolder.tempView.visibility = View.GONE
                itemHolder.imgShareData.visibility = View.GONE
            }



        }
    }

    /**
     * Child views are looked up once per inflated row, so rebinding does not repeat findViewById.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtOrganizer: TextView = itemView.findViewById(R.id.txt_organizer)
        val txtTile: TextView = itemView.findViewById(R.id.txt_title)
        val userImage: CircleImageView = itemView.findViewById(R.id.user_image)
        val txtDate: TextView = itemView.findViewById(R.id.txt_date)
        val joinMembers: TextView = itemView.findViewById(R.id.join_members)
        val imgShareData : ImageView = itemView.findViewById(R.id.img_share_data)
        val tempView : View = itemView.findViewById(R.id.temp_view)
    }

    fun addItemsList(list: ArrayList<Result>) {
        itemList.addAll(list)
        // Redraws every visible row rather than only the appended range.
        notifyDataSetChanged()
    }

    interface OnItemClickListeners{
        fun onItemClick(item: Result)
        fun onDetailClick(item: Result)
        fun onShareClick(item: Result)
    }
}
