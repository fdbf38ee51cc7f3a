/*
 * Shows one row per sport category, each holding a nested RecyclerView whose sessions are rendered
 * by SportsAdapter. This adapter is the listener for every nested SportsAdapter and relays its
 * edit and delete calls unchanged to OnSportsItemClickListeners. The outer caller therefore gets
 * both the session and its position within that category's inner list. The isView flag is passed
 * through so nested rows hide their edit and delete icons.
 */
package com.weldaza.app.businessinfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldaza.app.R
import com.weldaza.app.server.SportsBean

class SportsMainCategoryAdapter(
    private val context: Context,
    private val onSportsItemClickListeners: OnSportsItemClickListeners,
    private val isView: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SportsAdapter.OnSportsListItemClickListeners {

    var itemList: ArrayList<SportsBean.Result> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.layout_sports_main_category_item, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemList[position]
        if (holder is ItemViewHolder) {

            holder.txtSportsCategoryTitle.text = data.categoryName
            // A null or empty sportData hides the nested list. Otherwise a new layout manager and
            // SportsAdapter are created on every bind, so a recycled row never keeps the previous
            // category's items.
            if ((data.sportData?.size ?: 0) > 0) {
                holder.sportsItemRecycle.visibility = View.VISIBLE
                holder.sportsItemRecycle.layoutManager = LinearLayoutManager(context)
                val adapter = SportsAdapter(context, this, isView)
                holder.sportsItemRecycle.adapter = adapter
                adapter.addItemsList(data.sportData!!)
            } else
                holder.sportsItemRecycle.visibility = View.GONE

        }
    }

    fun addItemsList(list: ArrayList<SportsBean.Result>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun removeItemNotify(adapterPosition: Int) {
        itemList.removeAt(adapterPosition)
        notifyDataSetChanged()
    }

    /**
     * adapterPosition is an index into the inner SportsAdapter's list, not into this adapter's
     * itemList.
     */
    override fun onEditClickListeners(item: SportsBean.Result.SportData, adapterPosition: Int) {
        onSportsItemClickListeners.onEditClickListeners(item, adapterPosition)
    }

    override fun onDeleteClickListeners(
        item: SportsBean.Result.SportData,
        adapterPosition: Int
    ) {
        onSportsItemClickListeners.onDeleteClickListeners(item, adapterPosition)
    }

    interface OnSportsItemClickListeners {
        fun onDeleteClickListeners(item: SportsBean.Result.SportData, adapterPosition: Int)
        fun onEditClickListeners(item: SportsBean.Result.SportData, adapterPosition: Int)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtSportsCategoryTitle = itemView.findViewById<TextView>(R.id.txt_main_title)!!
        val sportsItemRecycle = itemView.findViewById<RecyclerView>(R.id.sports_item_recycle)!!

    }

}
