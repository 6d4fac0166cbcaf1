/*
 * Settings page that assigns an action to each of three nav bar buttons: back, home and recent.
 * onViewCreated binds three indicator rows, three bottom sheets and three lists that all show
 * actionNames. It restores each row's text from back_pos, home_pos and recent_pos. Tapping a row
 * sets selectedSlot, shows only that slot's list and expands its sheet. A pick in that list then
 * reaches BackActionPicker, HomeActionPicker or RecentActionPicker, which saves the index for
 * selectedSlot and collapses its own sheet.
 */
package app.navbar.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navbar.ui.BackIconAdapter;
import app.navbar.ui.HomeIconAdapter;
import app.navbar.ui.RecentIconAdapter;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;

public class NavActionsFragment extends Fragment implements View.OnClickListener {
    /**
     * 1 means back, 2 home and 3 recent; onClick sets it and the pickers read it to choose which
     * key and indicator to update. It stays 0 until a row is tapped.
     */
    public int selectedSlot;
    public Context context;
    public SharedPreferences sharedPreferences;
    public RecyclerView backList,homeList,recentList;
    public BackIconAdapter backAdapter;
    public HomeIconAdapter homeAdapter;
    public RecentIconAdapter recentAdapter;
    public LinearLayout backLongPressLayout,homeLongPressLayout,recentLongPressLayout;

    /**
     * The three pickers share this editor and write the slot positions through it.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Each indicator shows the actionNames entry at the position stored for its slot.
     */
    public TextView backIndicator,homeIndicator,recentIndicator ;

    /**
     * Stored positions index this list, so reordering or removing entries changes what saved
     * settings mean; it has eleven entries, positions 0 to 10.
     */
    public ArrayList<String> actionNames = new ArrayList<>(Arrays.asList("No Action", "Setting", "Camera", "Browser", "Power summary","Toggle down notification","Split screen",
            "Voice command", "Dialer","Date Time setting", "Power dialog"));
    public CardView backSheetCard, homeSheetCard, recentSheetCard;
    /**
     * Each behavior drives one card's sheet; onClick expands one of them and that list's picker
     * collapses it.
     */
    public BottomSheetBehavior backSheet, homeSheet, recentSheet;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Log.v("gettingList",""+actionNames.get(1));

        context = view.getContext();
        // The theme pages use this same preferences file; this page writes only back_pos, home_pos
        // and recent_pos.
        sharedPreferences = view.getContext().getSharedPreferences("Shared Pref FloatingNavBar", Context.MODE_PRIVATE);
        prefsEditor = sharedPreferences.edit();
        backLongPressLayout= view.findViewById(R.id.actionbacklongpress);
        homeLongPressLayout= view.findViewById(R.id.actionhomelongpress);
        recentLongPressLayout=view.findViewById(R.id.actionrecentlongpress);
        backIndicator = view.findViewById(R.id.backactionindicator);
        homeIndicator = view.findViewById(R.id.homeactionindicator);
        recentIndicator = view.findViewById(R.id.recentactionindicator);
        backSheetCard = view.findViewById(R.id.bottom_sheet);
        homeSheetCard = view.findViewById(R.id.bottom_sheet2);
        recentSheetCard = view.findViewById(R.id.bottom_sheet3);
        backSheet = BottomSheetBehavior.from(backSheetCard);
        homeSheet = BottomSheetBehavior.from(homeSheetCard);
        recentSheet = BottomSheetBehavior.from(recentSheetCard);
        backList = view.findViewById(R.id.recycleactions);
        homeList = view.findViewById(R.id.recycleactionshome);
        recentList = view.findViewById(R.id.recycleactionstask);
        // All three lists show the same names, but each reports picks to its own picker, which
        // collapses its own sheet.
        backAdapter = new BackIconAdapter(context,actionNames, new BackActionPicker(this));
        // Each RecyclerView gets its own layout manager, because one LayoutManager instance cannot
        // be attached to two lists.
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        backList.setLayoutManager(linearLayoutManager);
        backList.setAdapter(backAdapter);

        homeAdapter=new HomeIconAdapter(context,actionNames,new HomeActionPicker(this));
        LinearLayoutManager linearLayoutManager2= new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        homeList.setLayoutManager(linearLayoutManager2);
        homeList.setAdapter(homeAdapter);

        recentAdapter=new RecentIconAdapter(context,actionNames,new RecentActionPicker(this));
        LinearLayoutManager linearLayoutManager3= new LinearLayoutManager(context);
        linearLayoutManager3.setOrientation(RecyclerView.VERTICAL);
        recentList.setLayoutManager(linearLayoutManager3);
        recentList.setAdapter(recentAdapter);
        // Unset keys default to 0, which shows "No Action"; a stored value outside 0 to 10 makes
        // get throw IndexOutOfBoundsException.
        backIndicator.setText( actionNames.get(sharedPreferences.getInt("back_pos",0)));
        backLongPressLayout.setOnClickListener(this);
        homeIndicator.setText(actionNames.get(sharedPreferences.getInt("home_pos",0)));
        homeLongPressLayout.setOnClickListener(this);
        recentIndicator.setText(actionNames.get(sharedPreferences.getInt("recent_pos",0)));
        recentLongPressLayout.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater inflater2 = LayoutInflater.from(getContext());
        // It is inflated without a parent, so layout_ attributes on the layout's root view are not
        // applied.
        View rootView = inflater2.inflate(R.layout.fragment_action, null);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // 3 = expanded
        switch (view.getId()){
            case R.id.actionbacklongpress:{
                // for case of back button
                selectedSlot=1;
                // Only the list for the tapped slot stays visible, so the list the user picks from
                // matches selectedSlot.
                backList.setVisibility(View.VISIBLE);
                homeList.setVisibility(View.GONE);
                recentList.setVisibility(View.GONE);
                backSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            }
            // For example, tapping the home row sets selectedSlot to 2 and expands homeSheet;
            // picking index 4 then shows "Power summary" and saves home_pos=4.
            case R.id.actionhomelongpress:{
                // for home button
                selectedSlot=2;
                backList.setVisibility(View.GONE);
                homeList.setVisibility(View.VISIBLE);
                recentList.setVisibility(View.GONE);
                homeSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            }
            case R.id.actionrecentlongpress:{
                // for recent button
                selectedSlot=3;
                backList.setVisibility(View.GONE);
                homeList.setVisibility(View.GONE);
                recentList.setVisibility(View.VISIBLE);
                recentSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            }
            default:
                break;

        }
    }
}
