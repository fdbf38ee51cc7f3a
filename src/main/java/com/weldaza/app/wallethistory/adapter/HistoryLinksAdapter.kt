/*
 * Shows a row of link icons. Each row displays only the drawable named by its item's drawableId
 * and passes the whole item to the listener when tapped. addItemsList adds items and redraws every
 * row.
 */
package com.weldaza.app.wallethistory.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.weldaza.app.R
import com.weldaza.app.server.PrivacyBean

class HistoryLinksAdapter(private val context: Context, var onLinkItemClickListeners: OnLinkItemClickListeners) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemList: ArrayList<PrivacyBean> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.history_links_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]

        if (holder is ItemViewHolder) {
            // drawableId is used directly as a resource id, so it must name a drawable in the
            // app's resources.
            holder.icon.setImageResource(item.drawableId)
            holder.itemView.setOnClickListener {
                onLinkItemClickListeners.onLinkClick(item)
            }
        }


    }

    fun addItemsList(list: ArrayList<PrivacyBean>) {
        // New items go after any already present, so a repeated call duplicates rows.
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    interface OnLinkItemClickListeners {
        fun onLinkClick(privacyBean: PrivacyBean)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout without this view fail when the holder is created, not later
         * during binding.
         */
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.image)!!


    }
}
