/*
 * Backs the proxies RecyclerView: onCreateViewHolder inflates R.layout.item_proxy and the
 * ViewHolder caches its server and port text views, then onBindViewHolder fills them from the
 * entry at the position and sets a click listener that passes that entry on. The list is held by
 * reference, so getItemCount follows it, but changes show only after the adapter is notified.
 */
package com.bridevia.vpn.activities.proxies;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridevia.vpn.R;

import java.util.ArrayList;

/**
 * A row a proxy, showing its server and port; a tap on a row hands its proxy to the listener.
 */
public class ProxiesAdapter extends RecyclerView.Adapter<ProxiesAdapter.ViewHolder> {

    public interface onClickProxy {
        void onClick(Proxy item);
    }

    private ArrayList<Proxy> proxies;
    private Context context;
    private onClickProxy listener;

    public ProxiesAdapter(ArrayList<Proxy> proxies, Context context, onClickProxy listener) {
        this.proxies = proxies;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_proxy, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured as final for the click listener; a recycled row gets a new listener that points
        // at its new proxy.
        final Proxy proxy = proxies.get(position);
        holder.txt_server.setText(proxy.server);
        // Converted to a string first, since setText with an int would treat it as a resource ID.
        holder.txt_port.setText(String.valueOf(proxy.port));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(proxy);
            }
        });
    }

    @Override
    public int getItemCount() {
        return proxies.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_server;
        TextView txt_port;

        ViewHolder(View itemView) {
            super(itemView);
            txt_server = itemView.findViewById(R.id.txt_server_proxy);
            txt_port = itemView.findViewById(R.id.txt_port_proxy);
        }
    }
}
