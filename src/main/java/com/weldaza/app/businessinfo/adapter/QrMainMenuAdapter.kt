/*
 * Renders a menu as categories, with each row showing the category name above its own nested list
 * of entries drawn by QrMenuItemAdapter. The outer list is filled through addItemsList, which
 * appends and redraws. Each inner list is filled while its row binds.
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
import com.weldaza.app.server.MainMenuBean

class QrMainMenuAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var itemList:ArrayList<MainMenuBean.Result> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_main_menu_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int  = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val result = itemList[position]

        if(holder is ItemViewHolder){
            holder.txtMainTitle.text =result.categoryName
            // A fresh layout manager and inner adapter on every bind make the nested list start
            // empty, which matters because the inner addItemsList appends. Reusing the old adapter
            // would stack the previous category's entries. result.menu must be non-null, since !!
            // throws otherwise.
            holder.menuRecycle.layoutManager =LinearLayoutManager(context)
            val adapter = QrMenuItemAdapter(context)
            holder.menuRecycle.adapter = adapter
            adapter.addItemsList(result.menu!!)


        }
    }

    class ItemViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val txtMainTitle:TextView = itemView.findViewById(R.id.txt_main_title)

        val menuRecycle:RecyclerView = itemView.findViewById(R.id.menu_item_recycle)
    }

    fun addItemsList(list: ArrayList<MainMenuBean.Result>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }


}
