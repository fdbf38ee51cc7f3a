/*
 * Draws one menu entry per row: an optional image loaded with Glide, the title, an optional
 * description and a line of prices. QrMainMenuAdapter creates one instance per category and hands
 * that category's entries to addItemsList, which appends and redraws. Views hidden with GONE are
 * set back to VISIBLE on bind because rows are recycled.
 */
package com.weldaza.app.businessinfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weldaza.app.R
import com.weldaza.app.server.MainMenuBean
import com.weldaza.app.utils.AspectImageView
import com.weldaza.app.utils.ValidationUtils

class QrMenuItemAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var itemList:ArrayList<MainMenuBean.Result.Menu> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_qr_menu_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int  = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val result = itemList[position]

        if(holder is ItemViewHolder){

            // menuImage must be non-null, since !! throws otherwise. When isEmptyFiled returns
            // false, the name is appended to a fixed upload path and loaded into the row's image.
            if(!ValidationUtils.isEmptyFiled(result.menuImage!!)){
                Glide.with(context)
                    .load("https://cdn.example/uploads/original/${result.menuImage}")
                    .into(holder.menuImage)
                holder.menuImage.visibility=View.VISIBLE
            }else{
                holder.menuImage.visibility=View.GONE
            }

            holder.txtTitle.text =result.menuTitle


            if(!ValidationUtils.isEmptyFiled(result.menuDescription!!)){
                holder.txtDesc.visibility =View.VISIBLE
                holder.txtDesc.text =result.menuDescription
            }else{
                holder.txtDesc.visibility =View.GONE
            }

            // Each price entry becomes one price_string, with the price first and the size second.
            // A null entry or field prints as the text null. Two entries, price 5 size S and price
            // 8 size L, give two formatted strings joined by a comma and space. An empty list
            // gives an empty string.
            if(result.menuPrice!=null){
                val pricelist:ArrayList<String> = arrayListOf()
                result.menuPrice.forEach {
                    pricelist.add(context.getString(R.string.price_string,it?.menuPricePrice.toString(),it?.menuPriceSize.toString()))
                }


                holder.txtPrice.text =pricelist.joinToString()
            } else {
                // Clearing the text keeps a recycled row from showing the previous entry's prices.
                holder.txtPrice.text = ""
            }

        }
    }

    class ItemViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val menuImage:AspectImageView= itemView.findViewById(R.id.menu_image)
        val txtTitle:TextView = itemView.findViewById(R.id.txt_title)
        val txtDesc:TextView = itemView.findViewById(R.id.txt_description)
        val txtPrice:TextView = itemView.findViewById(R.id.txt_price)
    }

    fun addItemsList(list: ArrayList<MainMenuBean.Result.Menu>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }


}
