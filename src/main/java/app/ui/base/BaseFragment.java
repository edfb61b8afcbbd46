/*
 * Fragment base that inflates getFragmentRes with the host activity's inflater, binds ButterKnife
 * to the fragment, then calls initUi, so bound views are usable there.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        final View view = getActivity().getLayoutInflater().inflate(
                getFragmentRes(),
                container, false);
        ButterKnife.bind(this, view);
        initUi();
        return view;
    }

    public abstract int getFragmentRes();

    public abstract void initUi();
}
