/*
 * Shows one row per business day in a RecyclerView, pairing each day's name with its hours or a
 * closed label. Callers fill it through addItemsList. onCreateViewHolder inflates
 * business_timings_item, and onBindViewHolder copies the entry at a position into the row's two
 * text views.
 */
package com.weldaza.app.businessinfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldaza.app.R
import com.weldaza.app.server.UserData

class BusinessTimingsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Holds the backing rows in display order. getItemCount and onBindViewHolder read it by index,
     * one entry per row.
     */
    var itemList:ArrayList<UserData.Result.Time> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.business_timings_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int  = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val result = itemList[position]

        if(holder is ItemViewHolder){
            holder.txtDay.text =result.businessTimingDay

            // Only a status of exactly 1 counts as open. Null, 0 or any other value shows the
            // closed label in red; an open row takes the day's colour back, as rows are recycled.
            if(result.businessTimingStatus!=null && result.businessTimingStatus ==1){
                holder.txtTime.text =result.time
                holder.txtTime.setTextColor(holder.txtDay.textColors)
            }else{
                holder.txtTime.text =context.getString(R.string.closed)
                holder.txtTime.setTextColor(ContextCompat.getColor(context,R.color.red))
            }

        }
    }

    class ItemViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val txtDay:TextView = itemView.findViewById(R.id.txt_day)
        val txtTime:TextView = itemView.findViewById(R.id.txt_time)
    }

    /**
     * Appends rather than replaces, so passing the same week twice shows each day twice.
     * notifyDataSetChanged then rebinds every row.
     */
    fun addItemsList(list: ArrayList<UserData.Result.Time>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }


}
