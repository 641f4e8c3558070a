/*
 * Lists Meal entries with their name, duration and an image loaded by Picasso, and reports a
 * tapped meal to an OnMealClickListener. weekSummary decides the row layout in onCreateViewHolder.
 * The boolean constructor starts with an empty list and no context, and setData then supplies the
 * list and turns weekSummary on.
 */
package com.lorlemex.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.database.model.Meal;
import com.lorlemex.android.interfaces.OnMealClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MealAdapter extends  RecyclerView.Adapter<MealAdapter.MealHolder>{
    private Context mContext;
    private ArrayList<Meal> mMeals = new ArrayList<Meal>();
    private boolean weekSummary = false;
    private OnMealClickListener mListener;

    public MealAdapter(Context context, ArrayList<Meal> mealsList){
        mContext = context;
        mMeals = mealsList;

    }

    public MealAdapter(boolean weekSummary){
        this.weekSummary = weekSummary;
    }

    /**
     * Keeps the given list by reference and switches to the circular layout for holders created
     * from now on.
     */
    public void setData(Context context, ArrayList<Meal> mealsList){
        mContext = context;
        mMeals = mealsList;
        weekSummary = true;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MealHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view,meal;
        // cell_circular_meal is used for the week summary and cell_meal otherwise. Both must
        // contain the three ids that MealHolder binds.
        if (weekSummary){
             meal = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_circular_meal, parent, false);
            return new MealHolder(meal);
        }else {
             view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_meal, parent, false);
            return new MealHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull MealHolder calendarHolder, final int i) {
        calendarHolder.durationMealTv.setText(mMeals.get(i).getDuration());
        calendarHolder.nameTv.setText(mMeals.get(i).getName());
        // The placeholder shows until the image at getImageUrl has loaded.
        Picasso.get()
                .load(mMeals.get(i).getImageUrl())
                .placeholder(R.drawable.placeholder)
                .into(calendarHolder.mealImageView);

        // The click reports the meal at i, the position at bind time. setOnMealListener must be
        // called first, because mListener is used without a check.
        calendarHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onMealClick(mMeals.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMeals.size();
    }

    public class MealHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.meal_imageView)
        ImageView mealImageView;
        @BindView(R.id.name_meal_tv)
        TextView nameTv;
        @BindView(R.id.duartion_meal_tv)
        TextView durationMealTv;

        public MealHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnMealListener(OnMealClickListener listener){
        mListener = listener;
    }
}
