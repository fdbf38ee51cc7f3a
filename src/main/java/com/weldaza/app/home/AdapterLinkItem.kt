/*
 * RecyclerView adapter that shows PrivacyBean entries as rows with an icon and a line of text, and
 * passes a tapped row's bean to a listener. Items are added through addItemsList, which appends
 * them to itemList and asks the list to redraw every row. Each bound row shows the bean's
 * drawableId as its icon. Its text is txtTitle, with a service's URL prefix removed when dataType
 * matches one of the listed names.
 */
package com.weldaza.app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weldaza.app.R
import com.weldaza.app.server.PrivacyBean

/**
 * The click lambda reads this property when a tap happens, so assigning a new listener also
 * affects rows that are already bound.
 */
class AdapterLinkItem(
    private val context: Context,
    var onLinkItemClickListeners: OnLinkItemClickListeners,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backs both getItemCount and onBindViewHolder. Changing it directly, instead of through
     * addItemsList, sends no change notification.
     */
    var itemList: ArrayList<PrivacyBean> = ArrayList()
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_links_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean: PrivacyBean = itemList[position]
        // onCreateViewHolder only creates ItemViewHolder, so this check always passes here.
        if (holder is ItemViewHolder) {
            holder.icon.setImageResource(bean.drawableId)
            // Show only the profile part of known service links
            if(bean.dataType.equals("instagram")){
                holder.status.setText(bean.txtTitle.replace("https://www.instagram.com/","",false))
            }else if(bean.dataType.equals("tiktok")){
                holder.status.setText(bean.txtTitle.replace("https://www.tiktok.com/","",false))
            }else if(bean.dataType.equals("facebook")){
                holder.status.setText(bean.txtTitle.replace("https://www.facebook.com/","",false))
            }else if(bean.dataType.equals("twitter")){
                holder.status.setText(bean.txtTitle.replace("https://twitter.com/","",false))
            }else if(bean.dataType.equals("youtube")){
                holder.status.setText(bean.txtTitle.replace("https://www.youtube.com/","",false))
            }else if(bean.dataType.equals("snapchat")){
                holder.status.setText(bean.txtTitle.replace("https://www.snapchat.com/add/","",false))
            }else if(bean.dataType.equals("linkedin")){
                holder.status.setText(bean.txtTitle.replace("https://www.linkedin.com/in/","",false))
            }else if(bean.dataType.equals("soundcloud")){
                holder.status.setText(bean.txtTitle.replace("https://soundcloud.com/","",false))
            }else if(bean.dataType.equals("moj")){
                holder.status.setText(bean.txtTitle.replace("https://mojapp.in/","",false))
            }else if(bean.dataType.equals("skype")){
                holder.status.setText(bean.txtTitle.replace("https://join.skype.com/invite/","",false))
            }else if(bean.dataType.equals("paypal")){
                holder.status.setText(bean.txtTitle.replace("https://paypal.me/","",false))
            }else if(bean.dataType.equals("crypto")){
                holder.status.setText(bean.txtTitle.replace("https://cryptopayment.link/","",false))
            }else if(bean.dataType.equals("telegram")){
                holder.status.setText(bean.txtTitle.replace("https://t.me/","",false))
            }else if(bean.dataType.equals("lbry")){
                holder.status.setText(bean.txtTitle.replace("https://lbry.com/","",false))
            }else if(bean.dataType.equals("vimeo")){
                holder.status.setText(bean.txtTitle.replace("https://vimeo.com/","",false))
            }else if(bean.dataType.equals("onlyfans")){
                holder.status.setText(bean.txtTitle.replace("https://onlyfans.com/","",false))
            }else if(bean.dataType.equals("patreon")){
                holder.status.setText(bean.txtTitle.replace("https://www.patreon.com/","",false))
            }else if(bean.dataType.equals("cash")){
                holder.status.setText(bean.txtTitle.replace("https://cash.app/","",false))
            }else{
                // Any dataType not listed above shows txtTitle unchanged.
                holder.status.setText(bean.txtTitle)
            }
            // The listener is set again on every bind, so a recycled row reports the bean it
            // currently shows, not an earlier one.
            holder.itemView.setOnClickListener {
                onLinkItemClickListeners.onLinkClick(bean)
            }
        }
    }

   class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView
        val status: TextView

        init {
            // The !! makes construction throw if layout_links_item lacks either id.
            icon = itemView.findViewById<ImageView>(R.id.img_media)!!
            status = itemView.findViewById<TextView>(R.id.txt_staus_link)!!
        }
    }

  /**
   * Appends rather than replaces, so passing the same entries twice shows them twice.
   * notifyDataSetChanged rebinds every row, not only the new ones.
   */
  fun  addItemsList(list: ArrayList<PrivacyBean>){
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Implemented by the owner of the list. It receives the bean of the tapped row.
     */
    interface OnLinkItemClickListeners{
        fun onLinkClick(privacyBean: PrivacyBean);
    }
}
