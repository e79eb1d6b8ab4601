/*
 * Inflates the setup layout and keeps its container and progress bar in public fields. Once the
 * view exists, it gives the container a transition name and shows the spinner.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.elnodex.smartskyposlib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SetupFragment extends Fragment {

    public ViewGroup container;
    public ProgressBar progressBar;

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View root = inflater.inflate(R.layout.elnodex_fragment_setup, container, false);

        // The this prefix is needed because the container parameter shadows the field.
        this.container = root.findViewById(R.id.elnodexClPos2);
        progressBar = root.findViewById(R.id.elnodexProgressBar2);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views sharing the name "clPos" can be paired in a shared-element transition.
        ViewCompat.setTransitionName(container, "clPos");
        progressBar.setVisibility(View.VISIBLE);

    }
}
