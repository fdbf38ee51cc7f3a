/*
 * Shows service entries in a RecyclerView, one row per ServicesBean.Result, and forwards edit and
 * delete taps to the caller. Rows come from itemList, which addItemsList grows and
 * removeItemNotify shrinks, each followed by a full refresh. Binding hides the description or
 * price block when there is nothing to show, and hides the edit and delete icons when isView is
 * true so the list is read-only. The listener gets the tapped item with its position, which the
 * caller can pass back to removeItemNotify.
 */
package com.weldaza.app.businessinfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weldaza.app.R
import com.weldaza.app.server.ServicesBean
import com.weldaza.app.utils.ValidationUtils

class ServicesAdapter(
    private val context: Context,
    private val onServicesItemClickListeners: OnServicesItemClickListeners,
    private val isView: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it is public and mutable, so
     * changing it directly needs a notify call before the list redraws.
     */
    var itemList: ArrayList<ServicesBean.Result> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.layout_services_list_item, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemList[position]
        if (holder is ItemViewHolder) {

            holder.txtServiceTitle.text = data.servicesName
            if (!ValidationUtils.isEmptyFiled(data.servicesDescription.toString())) {
                holder.txtDescription.visibility = View.VISIBLE
                holder.txtDescription.text = data.servicesDescription
            } else {
                holder.txtDescription.visibility = View.GONE
            }
            // A price of exactly 0.0 hides the whole price row; any other value, for example 12.5,
            // is shown through the price_value string with the text "12.5".
            if (data.servicesPrice != 0.0) {
                holder.priceLayout.visibility = View.VISIBLE
                holder.txtServicePrice.text =
                    context.getString(R.string.price_value, data.servicesPrice.toString())
            } else {
                holder.priceLayout.visibility = View.GONE
            }

            // holder.adapterPosition is read when the icon is tapped, not when the row is bound,
            // so it gives the row's current position after earlier removals.
            holder.imDelete.setOnClickListener {
                onServicesItemClickListeners.onDeleteClickListeners(data, holder.adapterPosition)
            }
            holder.imEdit.setOnClickListener {
                onServicesItemClickListeners.onEditClickListeners(data, holder.adapterPosition)
            }

            if (isView) {
                holder.imEdit.visibility = View.GONE
                holder.imDelete.visibility = View.GONE
            } else {
                holder.imEdit.visibility = View.VISIBLE
                holder.imDelete.visibility = View.VISIBLE
            }

        }
    }

    fun addItemsList(list: ArrayList<ServicesBean.Result>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun removeItemNotify(adapterPosition: Int) {
        // removeAt throws IndexOutOfBoundsException for a position outside itemList; a full
        // refresh follows instead of a single-item removal notice.
        itemList.removeAt(adapterPosition)
        notifyDataSetChanged()
    }

    interface OnServicesItemClickListeners {
        fun onDeleteClickListeners(item: ServicesBean.Result, adapterPosition: Int)
        fun onEditClickListeners(item: ServicesBean.Result, adapterPosition: Int)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtServiceTitle = itemView.findViewById<TextView>(R.id.txt_service_title)!!
        val imEdit = itemView.findViewById<ImageView>(R.id.im_edit)!!
        val imDelete = itemView.findViewById<ImageView>(R.id.im_delete)!!
        val txtDescription = itemView.findViewById<TextView>(R.id.txt_description)!!

        val txtWebSite = itemView.findViewById<TextView>(R.id.txt_service_price)!!
        val priceLayout = itemView.findViewById<LinearLayout>(R.id.price_layout)!!

        val txtServicePrice = itemView.findViewById<TextView>(R.id.txt_service_price)!!

    }


}
