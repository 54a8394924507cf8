/*
 * Holds the filter panel's views under a FrameLayout root, which getRoot returns. These are four
 * action buttons plus sort and filter buttons, a MaterialButtonToggleGroup, nine Chips in three
 * ChipGroups, and two Sliders with their own FrameLayout. There is no inflate method, so a caller
 * must locate each view and hand it to the constructor, which stores the references unchecked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

public final class FilterPanelBinding implements ViewBinding {
    /**
     * Root of the panel; sliderFrame is a separate FrameLayout, so only this one is what getRoot
     * returns.
     */
    public final FrameLayout frame;
    public final MaterialButton sortButton, filterButton;
    public final LinearLayout infoLayout;
    public final Slider firstSlider, secondSlider;
    public final FrameLayout sliderFrame;
    public final MaterialButtonToggleGroup toggleGroup;
    public final MaterialButton resetButton, applyButton, cancelButton, saveButton;
    /**
     * The chips are numbered by field name only, and the constructor alone decides which view sits
     * in which slot.
     */
    public final Chip firstChip, secondChip, thirdChip, fourthChip,
            fifthChip, sixthChip, seventhChip, eighthChip, ninthChip;
    public final ChipGroup firstChipGroup, secondChipGroup, thirdChipGroup;

    /**
     * The parameters interleave chips, chip groups and sliders in an order unlike the fields and
     * bind by position. Swapping two arguments of the same type, say two Chips or two Sliders,
     * compiles but links the wrong view.
     */
    public FilterPanelBinding(FrameLayout frame, MaterialButton sortButton, MaterialButton filterButton,
                              MaterialButton resetButton, MaterialButton applyButton, MaterialButton cancelButton,
                              MaterialButton saveButton, MaterialButtonToggleGroup toggleGroup, Chip firstChip,
                              Chip secondChip, Chip thirdChip, ChipGroup firstChipGroup, LinearLayout infoLayout,
                              Chip fourthChip, ChipGroup secondChipGroup, Chip fifthChip, Chip sixthChip,
                              Slider firstSlider, FrameLayout sliderFrame, Slider secondSlider, Chip seventhChip,
                              ChipGroup thirdChipGroup, Chip eighthChip, Chip ninthChip) {
        this.frame = frame;
        this.sortButton = sortButton;
        this.filterButton = filterButton;
        this.resetButton = resetButton;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.toggleGroup = toggleGroup;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.thirdChip = thirdChip;
        this.firstChipGroup = firstChipGroup;
        this.infoLayout = infoLayout;
        this.fourthChip = fourthChip;
        this.secondChipGroup = secondChipGroup;
        this.fifthChip = fifthChip;
        this.sixthChip = sixthChip;
        this.firstSlider = firstSlider;
        this.sliderFrame = sliderFrame;
        this.secondSlider = secondSlider;
        this.seventhChip = seventhChip;
        this.thirdChipGroup = thirdChipGroup;
        this.eighthChip = eighthChip;
        this.ninthChip = ninthChip;
    }

    @Override
    public View getRoot() {
        return frame;
    }

}
