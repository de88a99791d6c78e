package com.meltavel.tv_monde

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltavel.tv_monde.utils.Utils

class TVAdapter : RecyclerView.Adapter<TVAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.logo)!!
        val name: TextView = view.findViewById(R.id.name)!!
    }

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Channel>() {
        override fun areItemsTheSame(old: Channel, new: Channel) = old.stream_url == new.stream_url
        override fun areContentsTheSame(old: Channel, new: Channel) = old == new
    })

    fun setSongs(channels: List<Channel>) = differ.submitList(channels)

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_channel, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = differ.currentList[position]
        holder.name.text = channel.channel_name
        with(Utils) {
            holder.logo.glideLoadImage(channel.logo_url)
            holder.itemView.setOnClickListener { it.context.externalPlayer(channel.stream_url) }
        }
    }
}
