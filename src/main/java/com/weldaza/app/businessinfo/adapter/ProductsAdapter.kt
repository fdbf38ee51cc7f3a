/*
 * Lists products with their title, website and description, and passes each row's edit and delete
 * taps to an OnProductItemClickListeners supplied by the owner. The isView flag picks a read-only
 * mode that hides both buttons. Rows come in through addItemsList, and removeItemNotify drops the
 * row at a position of the kind the listener receives.
 */
package com.weldaza.app.businessinfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weldaza.app.R
import com.weldaza.app.server.ProductsBean

class ProductsAdapter(private val context: Context,
                      private val onProductItemClickListeners: OnProductItemClickListeners,
                      private val isView:Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var itemList:ArrayList<ProductsBean.Result> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_products_list_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int  = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val result = itemList[position]

        if(holder is ItemViewHolder){
            holder.txtProductTitle.text =result.productsName
            holder.txtWebSite.text =result.productsWebsite
            holder.txtDescription.text =result.productsDesc

            // Listeners are set again on every bind, replacing the earlier ones, so a recycled row
            // reports its current item. adapterPosition is read at tap time, not bind time, so it
            // follows rows that moved after binding.
            holder.imDelete.setOnClickListener {
                onProductItemClickListeners.onDeleteClickListeners(result,holder.adapterPosition)
            }

            holder.imEdit.setOnClickListener {
                onProductItemClickListeners.onEditClickListeners(result,holder.adapterPosition)
            }

            // Both branches are needed because rows are recycled. Setting only GONE or only
            // VISIBLE would leave a reused row in the other state.
            if(isView){
                holder.imEdit.visibility = View.GONE
                holder.imDelete.visibility = View.GONE
            }else{
                holder.imEdit.visibility = View.VISIBLE
                holder.imDelete.visibility = View.VISIBLE
            }

        }
    }

    class ItemViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val txtProductTitle:TextView = itemView.findViewById(R.id.txt_product_title)

        val imEdit:ImageView = itemView.findViewById(R.id.im_edit)
        val imDelete:ImageView = itemView.findViewById(R.id.im_delete)
        val txtDescription:TextView = itemView.findViewById(R.id.txt_description)
        val txtWebSite:TextView = itemView.findViewById(R.id.txt_website)
    }

    fun addItemsList(list: ArrayList<ProductsBean.Result>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * removeAt shifts later items down by one. For example, removing 1 from [A, B, C] leaves [A,
     * C], and the full rebind makes C's listeners report 1. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun removeItemNotify(adapterPosition: Int) {
        itemList.removeAt(adapterPosition)
        notifyDataSetChanged()
    }

    interface OnProductItemClickListeners{
        fun onDeleteClickListeners(item:ProductsBean.Result,adapterPosition: Int)
        fun onEditClickListeners(item:ProductsBean.Result,adapterPosition: Int)
    }
}
