package app.live;

import a.b.i.a.d0;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.live.events.CallbackHelper;
import app.live.events.StateCallback;

import e.a.q.e.b.a0;
import e.a.q.e.b.s;
import e.a.u.a_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Mirrors each lifecycle callback onto lifecycleSubject. ATTACH, CREATE, CREATE_VIEW, START and
 * RESUME are emitted after super. PAUSE, STOP, DESTROY_VIEW, DESTROY and DETACH are emitted before
 * super, so subscribers still see the fragment in its earlier state.
 */
public abstract class BaseFragment extends a.b.h.a.e_2 implements StateCallback, d.p.a.b_2 {
  public final a_2<d.p.a.f.b_2> lifecycleSubject = a_2.g();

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
    this.lifecycleSubject.a(d.p.a.f.b_2.ATTACH);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    notifyCreate(savedInstanceState);
  }

  private void notifyCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.lifecycleSubject.a(d.p.a.f.b_2.CREATE);
  }

  @Override
  public void onDestroy() {
    notifyDestroy();
  }

  private void notifyDestroy() {
    this.lifecycleSubject.a(d.p.a.f.b_2.DESTROY);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    notifyDestroyView();
  }

  private void notifyDestroyView() {
    this.lifecycleSubject.a(d.p.a.f.b_2.DESTROY_VIEW);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    notifyDetach();
  }

  private void notifyDetach() {
    this.lifecycleSubject.a(d.p.a.f.b_2.DETACH);
    super.onDetach();
  }

  @Override
  public void onPause() {
    notifyPause();
  }

  private void notifyPause() {
    // Emitted before super, unlike the start-side events.
    this.lifecycleSubject.a(d.p.a.f.b_2.PAUSE);
    super.onPause();
  }

  @Override
  public void onResume() {
    notifyResume();
  }

  private void notifyResume() {
    super.onResume();
    this.lifecycleSubject.a(d.p.a.f.b_2.RESUME);
  }

  @Override
  public void onStart() {
    notifyStart();
  }

  private void notifyStart() {
    super.onStart();
    this.lifecycleSubject.a(d.p.a.f.b_2.START);
  }

  @Override
  public void onStop() {
    notifyStop();
  }

  private void notifyStop() {
    this.lifecycleSubject.a(d.p.a.f.b_2.STOP);
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    notifyCreateView(view, savedInstanceState);
  }

  private void notifyCreateView(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.lifecycleSubject.a(d.p.a.f.b_2.CREATE_VIEW);
  }

  /**
   * A getLayoutId of 0 means the fragment has no view. getView() then stays null, and findView
   * returns null.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int layoutId = getLayoutId();
    if(layoutId == 0) {
      return null;
    }
    return inflater.inflate(layoutId,container,false);
  }

  // Binds to the fragment lifecycle: the first event is mapped to its closing event,
  // later events are combined with it to decide when to complete.
  public final d.p.a.c_2 lifecycle() {
    a_2<d.p.a.f.b_2> subject = this.lifecycleSubject;
    e.a.p.d_2<d.p.a.f.b_2, d.p.a.f.b_2> correspondingEvents = d.p.a.f.c_2.a;
    d0.a(subject, "lifecycle == null");
    d0.a(correspondingEvents, "correspondingEvents == null");
    AtomicReference reference = new AtomicReference<>();
    s.c_2 publishSource = new s.c_2<>(reference);
    e.a.e_2 shared = d.q.a.a_2.a(new s(publishSource, subject, reference)).g();
    // Only the first event is taken, and it is mapped to the event that should end the binding.
    e.a.e_2 firstEvent = shared.a(1L).b(correspondingEvents);
    // Every event after the first one.
    e.a.e_2 laterEvents = d.q.a.a_2.a(new a0(shared, 1L));
    d.p.a.e_2 combiner = new d.p.a.e_2();
    e.a.q.b.b_2.a(firstEvent, "source1 is null");
    e.a.q.b.b_2.a(laterEvents, "source2 is null");
    e.a.p.d_2 combineFunction = e.a.q.b.a_2.a(combiner);
    int bufferSize = e.a.c_2.a();
    e.a.h_2[] sources = {firstEvent, laterEvents};
    e.a.q.b.b_2.a(sources, "sources is null");
    e.a.e_2 combined;
    // sources always holds two entries here, so this branch never runs.
    if (sources.length == 0) {
      combined = e.a.e_2.f();
    } else {
      e.a.q.b.b_2.a(combineFunction, "combiner is null");
      e.a.q.b.b_2.a(bufferSize, "bufferSize");
      // The buffer is twice the size read above.
      combined = d.q.a.a_2.a(new e.a.q.e.b.c_2(sources, null, combineFunction, bufferSize << 1, false));
    }
    e.a.e_2 checked = combined.c(d.p.a.a_2.a).a(d.p.a.a_2.b);
    return new d.p.a.c_2<>(checked);
  }

  /**
   * Does nothing when the fragment is not added, because getActivity() can be null then.
   */
  public final void finishActivity() {
    if (isAdded()) {
      getActivity().finish();
    }
  }

  /**
   * Returns null before the view exists or after it is destroyed. The type T is not checked here.
   */
  public final <T extends View> T findView(int res) {
    return (getView() != null) ? getView().findViewById(res) : null;
  }
}
