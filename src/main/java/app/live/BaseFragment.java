/*
 * Base fragment that inflates the layout from getLayoutId and sends each lifecycle callback to
 * lifecycleSubject, so RxJava streams can be bound to the fragment through lifecycle(). Each
 * overridden callback calls a private helper. Creation-side events are emitted after the super
 * call and teardown-side events before it. The StateCallback methods pass this fragment to
 * CallbackHelper.
 */
package app.live;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.live.events.CallbackHelper;
import app.live.events.StateCallback;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseFragment extends android.support.v4.app.Fragment implements StateCallback {
  /**
   * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound partway
   * through the lifecycle still learns the current state.
   */
  public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

  @Override
  public void onStart2() {
    CallbackHelper.notifyStart(this);
  }

  @Override
  public void onStop2() {
    CallbackHelper.notifyStop(this);
  }

  @Override
  public void onReset() {
    CallbackHelper.notifyReset(this);
  }

  public abstract int getLayoutId();

  @Override
  public void onAttach(Activity activity) {
    notifyAttach(activity);
  }

  private void notifyAttach(Activity activity) {
    super.onAttach(activity);
    this.lifecycleSubject.onNext(FragmentEvent.ATTACH);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    notifyCreate(savedInstanceState);
  }

  private void notifyCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.lifecycleSubject.onNext(FragmentEvent.CREATE);
  }

  @Override
  public void onDestroy() {
    notifyDestroy();
  }

  private void notifyDestroy() {
    // DESTROY is emitted before super.onDestroy, so bound streams end while the fragment is still
    // intact.
    this.lifecycleSubject.onNext(FragmentEvent.DESTROY);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    notifyDestroyView();
  }

  private void notifyDestroyView() {
    this.lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    notifyDetach();
  }

  private void notifyDetach() {
    this.lifecycleSubject.onNext(FragmentEvent.DETACH);
    super.onDetach();
  }

  @Override
  public void onPause() {
    notifyPause();
  }

  private void notifyPause() {
    this.lifecycleSubject.onNext(FragmentEvent.PAUSE);
    super.onPause();
  }

  @Override
  public void onResume() {
    notifyResume();
  }

  private void notifyResume() {
    super.onResume();
    this.lifecycleSubject.onNext(FragmentEvent.RESUME);
  }

  @Override
  public void onStart() {
    notifyStart();
  }

  private void notifyStart() {
    // super.onStart runs first, so START is only seen once the fragment has started.
    super.onStart();
    this.lifecycleSubject.onNext(FragmentEvent.START);
  }

  @Override
  public void onStop() {
    notifyStop();
  }

  private void notifyStop() {
    this.lifecycleSubject.onNext(FragmentEvent.STOP);
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    notifyCreateView(view, savedInstanceState);
  }

  private void notifyCreateView(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int layoutId = getLayoutId();
    // A layout id of 0 means no layout, and returning null leaves the fragment without a view.
    if(layoutId == 0) {
      return null;
    }
    return inflater.inflate(layoutId,container,false);
  }

  // Binds to the fragment lifecycle: the first event is mapped to its closing event,
  // and the stream completes when that event comes.
  public final <T> LifecycleTransformer<T> lifecycle() {
    return RxLifecycleAndroid.bindFragment(this.lifecycleSubject);
  }

  public final <T> LifecycleTransformer<T> bindLifecycle() {
    return lifecycle();
  }

  public final void finishActivity() {
    // getActivity can be null when the fragment is not added, so this check keeps finish from
    // being called on null.
    if (isAdded()) {
      getActivity().finish();
    }
  }

  public final <T extends View> T findView(int res) {
    // Returns null before onCreateView has run, after the view is destroyed, or when the id is not
    // found.
    return (getView() != null) ? getView().findViewById(res) : null;
  }
}
