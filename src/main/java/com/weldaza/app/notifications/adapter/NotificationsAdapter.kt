/*
 * Shows notification rows in a RecyclerView, each with a message, a formatted date and the
 * sender's profile picture. Callers append results through addItemsList, which grows itemList and
 * redraws the list. onBindViewHolder then reads itemList by position, loads the picture with Glide
 * and makes it open FullScreenImageActivity when tapped. ItemViewHolder looks up its three views
 * once per inflated row, so binding only assigns values.
 */
package com.weldaza.app.notifications.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldaza.app.R
import com.weldaza.app.fullscreenimage.FullScreenImageActivity
import com.weldaza.app.server.NotificationsBean
import com.weldaza.app.utils.TimeUtils
import de.hdodenhof.circleimageview.CircleImageView

class NotificationsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are read from this list by position; addItemsList only appends, so earlier items stay.
     */
    var itemList: ArrayList<NotificationsBean.Result> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_notification_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val result = itemList[position]
        // onCreateViewHolder returns an ItemViewHolder in every case, so this check passes for
        // each row.
        if (holder is ItemViewHolder) {
            holder.txtTitle.text = result.notificationMsg
            // The raw server timestamp is formatted by TimeUtils for display, and `!!` requires it
            // to be non-null.
            holder.txtDate.text = TimeUtils.getServerToAppDate(result.notificationDatetime!!)

            // The profile image name is appended to a fixed base path, and the generic user icon
            // shows while the image loads.
            Glide.with(context)
                    .load("https://app-server.example/uploads/original/".plus(result.userProfileImage))
                    .apply(RequestOptions().placeholder(R.drawable.ic_user_black))
                    .into(holder.imgUser)

            // Tapping the picture passes the same full image path to the full-screen viewer under
            // the "image" extra.
            holder.imgUser.setOnClickListener {
                context.startActivity(Intent(context, FullScreenImageActivity::class.java)
                        .putExtra("image", "https://app-server.example/uploads/original/".plus(result.userProfileImage)))
            }
        }
    }

    fun addItemsList(list: ArrayList<NotificationsBean.Result>) {
        // Appends rather than replaces, then redraws every row because the changed range is not
        // tracked.
        this.itemList.addAll(list)
        notifyDataSetChanged()
    }

    class ItemViewHolder : RecyclerView.ViewHolder {
        val txtTitle: TextView
        val txtDate: TextView
        val imgUser: CircleImageView

        constructor(itemView: View) : super(itemView) {
            this.txtTitle = itemView.findViewById(R.id.txt_title)
            this.txtDate = itemView.findViewById(R.id.txt_date)
            this.imgUser = itemView.findViewById(R.id.img_user)
        }
    }
}
