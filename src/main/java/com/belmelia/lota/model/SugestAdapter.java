/*
 * Binds a list of Sugests to RecyclerView rows that show description, state, id and a photo loaded
 * with Picasso, and opens SugestoesDetails when a row is tapped. The token given at construction
 * is only forwarded to that screen as an Intent extra. The list is kept by reference, so changes
 * to it appear only after the owner notifies the adapter.
 */
package com.belmelia.lota.model;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmelia.lota.R;
import com.belmelia.lota.SugestoesDetails;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SugestAdapter extends RecyclerView.Adapter<SugestAdapter.ProductViewHolder> {

     private Context mCtx;
     private List<Sugests> productList;
     private OnItemClickListener mListener;
     private String token;
    ImageView image;


    public interface OnItemClickListener {
        void onItemClick(int position);

    }
    /**
     * Call this before any rows are created. Each holder captures the listener in its constructor,
     * so a listener set later does not reach existing holders.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    public SugestAdapter(Context mCtx, List<Sugests> productList, String token) {
        this.mCtx = mCtx;
        this.productList = productList;
        this.token =token;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // With a null parent, the row root's XML layout params are not resolved against the
        // RecyclerView.
        View view = inflater.inflate(R.layout.layout_sugests, null);
        return new ProductViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        //getting the product of the specified position
        Sugests product = productList.get(position);

        holder.TextDescricao.setText(product.getDesc());
        holder.textEstado.setText(product.getEstado());
        holder.idSugestao.setText(String.valueOf(product.getId()));
        // The photo URL is the lota.fotos system property, or the built-in default when that is
        // unset, with the image path appended as is. The base therefore needs its trailing slash.
        Picasso.get().load(System.getProperty("lota.fotos", "http://192.168.37.205/websig/v7/")+(product.getImage())).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView TextDescricao, textEstado, idSugestao;
        ImageView image;

        public ProductViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);

            TextDescricao = itemView.findViewById(R.id.textDescricao);
            textEstado = itemView.findViewById(R.id.Textestado);
            idSugestao = itemView.findViewById(R.id.idSugestao);
            image = itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing while no listener is set, because both the callback and
                    // the navigation sit inside this check.
                    if (listener != null) {
                        int position = getAdapterPosition();
                        // NO_POSITION comes up while an item is being removed or before a data
                        // change is laid out, so such taps are ignored.
                        if(position != RecyclerView.NO_POSITION){
                            listener.onItemClick(position);
                            Sugests model = productList.get(position);
                            // This placeholder is sent only if the list holds null at this
                            // position; otherwise the id's string form replaces it.
                            String val = "hwllo";

                            if(model != null){
                                val = String.valueOf(model.getId());
                            }
                            // The listener has already run by this point; SugestoesDetails then
                            // starts with the extras id_sugest and token.
                            mCtx.startActivity(new Intent(mCtx,SugestoesDetails.class).putExtra("id_sugest",val).putExtra("token", token));
                        }
                    }
                }
            });


        }

    }

}
