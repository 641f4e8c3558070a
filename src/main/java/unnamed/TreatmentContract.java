package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ui.fragments.GlucosaRangesFragment;
import com.ui.fragments.ProfileFragment;
import com.ui.fragments.SettingsFragment;
import com.ui.fragments.TreatmentFragment;
import com.ui.fragments.UnitsFragment;
import com.ui.fragments.YourDiabetesFragment;

/**
 * The profile screen's pages: the profile first, then "your diabetes", whose entries swap the
 * second page for the treatment, ranges or units form (each form goes back to "your diabetes"),
 * then the settings.
 */
public class TreatmentContract extends FragmentStatePagerAdapter {

    /** What the second page's fragments tell the pager. */
    public interface Callback {
        void onTreatment();

        void onRanges();

        void onUnits();

        void onUpdated();

        void onTreatmentUpdated();
    }

    private final int count;
    private final Fragment profile = new ProfileFragment();
    private final Fragment settings = SettingsFragment.newInstance();
    private Fragment second;

    public TreatmentContract(FragmentManager fm, int count) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
        second = YourDiabetesFragment.newInstance(navigation);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? profile : position == 1 ? second : settings;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // The second page's old form is gone once another one has taken its place.
        return object == profile || object == second || object == settings ? POSITION_UNCHANGED : POSITION_NONE;
    }

    private void show(Fragment fragment) {
        second = fragment;
        notifyDataSetChanged();
    }

    private final Callback navigation = new Callback() {
        @Override
        public void onTreatment() {
            show(TreatmentFragment.newInstance(this));
        }

        @Override
        public void onRanges() {
            show(GlucosaRangesFragment.newInstance(this));
        }

        @Override
        public void onUnits() {
            show(UnitsFragment.newInstance(this));
        }

        @Override
        public void onUpdated() {
            show(YourDiabetesFragment.newInstance(this));
        }

        @Override
        public void onTreatmentUpdated() {
            show(YourDiabetesFragment.newInstance(this));
        }
    };
}
