/*
 * Shows a list of AppAd entries as RecyclerView rows inflated from R.layout.applist. Each row sets
 * its title, loads its image URL with Glide and attaches a scale animation to the rating image.
 * Tapping a row opens that entry's link with an ACTION_VIEW intent. The list is kept by reference,
 * so getItemCount and binding read whatever the caller's list holds at that moment.
 */
package lose.weight.hamzaguide.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import lose.weight.hamzaguide.Model.AppAd;
import lose.weight.hamzaguide.R;

public class AppAdsAdapter extends RecyclerView.Adapter<AppAdsAdapter.MyViewHolder> {
    private List<AppAd> appAdsList;
    private Context context;

    public AppAdsAdapter(Context context, List<AppAd> list) {
     this.context = context;
     this.appAdsList = list;
    }

    /**
     * The parent is passed so the XML layout params apply, and attachToRoot is false because
     * RecyclerView adds the row itself.
     */
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
     return new MyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.applist, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        myViewHolder.appTitle.setText(appAdsList.get(position).getAppTitle());
        // The link is read once per bind and captured by the listener, so a recycled row always
        // opens the URL of its latest position.
        String link =appAdsList.get(position).getAppLink();
        myViewHolder.Rating.setAnimation(AnimationUtils.loadAnimation(context, R.anim.scaleanimation));
     // Glide cancels any earlier request on the same ImageView, so a recycled row never ends up
     // with a stale image.
     Glide.with(context).load(appAdsList.get(position).getAppImage()).into(myViewHolder.appImage);
     myViewHolder.itemView.setOnClickListener(view -> {
         Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
         context.startActivity(intent);
     });
    }

    public int getItemCount() {
     // The list must not be null, because size() is called on it directly.
     return this.appAdsList.size();
    }

   public static class MyViewHolder extends RecyclerView.ViewHolder {
     ImageView appImage, Rating;
     TextView appTitle;

     public MyViewHolder(View view) {
         super(view);
         appImage = view.findViewById(R.id.appImage);
         Rating = view.findViewById(R.id.Rating);
         appTitle = view.findViewById(R.id.appTitle);
        // A TextView only runs marquee ellipsizing while it is selected.
        appTitle.setSelected(true);
     }
    }
}
