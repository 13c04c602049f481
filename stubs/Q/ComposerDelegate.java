/*
 * Every Composer member hands the call straight to real, with no state or checks of its own, so
 * anything extra must come from a subclass overriding these members.
 */
package Q;

import androidx.compose.runtime.Composer;

/**
 * Stands for nothing in the library by itself: the Java base of {@link Q.q} (the R8-renamed ComposerImpl),
 * because androidx.compose.runtime.Composer is a Kotlin sealed interface that only Java may implement from
 * outside its module. Every member hands on to the real composer; generated from javap of Composer 1.7.6.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class ComposerDelegate implements Composer {
    public final Composer real;

    protected ComposerDelegate(Composer real) {
        this.real = real;
    }

    @Override public androidx.compose.runtime.Applier<?> getApplier() { return real.getApplier(); }
    @Override public boolean getInserting() { return real.getInserting(); }
    @Override public boolean getSkipping() { return real.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    @Override public androidx.compose.runtime.RecomposeScope getRecomposeScope() { return real.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return real.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return real.getCompoundKeyHash(); }
    @Override public void startReplaceableGroup(int a0) { real.startReplaceableGroup(a0); }
    @Override public void endReplaceableGroup() { real.endReplaceableGroup(); }
    @Override public void startReplaceGroup(int a0) { real.startReplaceGroup(a0); }
    @Override public void endReplaceGroup() { real.endReplaceGroup(); }
    @Override public void startMovableGroup(int a0, Object a1) { real.startMovableGroup(a0, a1); }
    @Override public void endMovableGroup() { real.endMovableGroup(); }
    @Override public void startDefaults() { real.startDefaults(); }
    @Override public void endDefaults() { real.endDefaults(); }
    // Returns what the real composer returns, which is the real composer itself, so code that
    // carries on with the result leaves this wrapper.
    @Override public androidx.compose.runtime.Composer startRestartGroup(int a0) { return real.startRestartGroup(a0); }
    @Override public androidx.compose.runtime.ScopeUpdateScope endRestartGroup() { return real.endRestartGroup(); }
    @Override public void insertMovableContent(androidx.compose.runtime.MovableContent<?> a0, Object a1) { real.insertMovableContent(a0, a1); }
    @Override public void insertMovableContentReferences(java.util.List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference, androidx.compose.runtime.MovableContentStateReference>> a0) { real.insertMovableContentReferences(a0); }
    @Override public void sourceInformation(String a0) { real.sourceInformation(a0); }
    @Override public void sourceInformationMarkerStart(int a0, String a1) { real.sourceInformationMarkerStart(a0, a1); }
    @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { real.skipToGroupEnd(); }
    @Override public void deactivateToEndGroup(boolean a0) { real.deactivateToEndGroup(a0); }
    @Override public void skipCurrentGroup() { real.skipCurrentGroup(); }
    @Override public void startNode() { real.startNode(); }
    @Override public void startReusableNode() { real.startReusableNode(); }
    @Override public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> a0) { real.createNode(a0); }
    @Override public void useNode() { real.useNode(); }
    @Override public void endNode() { real.endNode(); }
    @Override public void startReusableGroup(int a0, Object a1) { real.startReusableGroup(a0, a1); }
    @Override public void endReusableGroup() { real.endReusableGroup(); }
    @Override public void disableReusing() { real.disableReusing(); }
    @Override public void enableReusing() { real.enableReusing(); }
    @Override public int getCurrentMarker() { return real.getCurrentMarker(); }
    @Override public void endToMarker(int a0) { real.endToMarker(a0); }
    @Override public <V, T> void apply(V a0, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> a1) { real.apply(a0, a1); }
    @Override public Object joinKey(Object a0, Object a1) { return real.joinKey(a0, a1); }
    @Override public Object rememberedValue() { return real.rememberedValue(); }
    @Override public void updateRememberedValue(Object a0) { real.updateRememberedValue(a0); }
    @Override public boolean changed(Object a0) { return real.changed(a0); }
    @Override public boolean changed(boolean a0) { return real.changed(a0); }
    @Override public boolean changed(char a0) { return real.changed(a0); }
    @Override public boolean changed(byte a0) { return real.changed(a0); }
    @Override public boolean changed(short a0) { return real.changed(a0); }
    @Override public boolean changed(int a0) { return real.changed(a0); }
    @Override public boolean changed(float a0) { return real.changed(a0); }
    @Override public boolean changed(long a0) { return real.changed(a0); }
    @Override public boolean changed(double a0) { return real.changed(a0); }
    @Override public boolean changedInstance(Object a0) { return real.changedInstance(a0); }
    @Override public void recordUsed(androidx.compose.runtime.RecomposeScope a0) { real.recordUsed(a0); }
    @Override public void recordSideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> a0) { real.recordSideEffect(a0); }
    @Override public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(androidx.compose.runtime.CompositionLocal<T> a0) { return real.consume(a0); }
    @Override public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] a0) { real.startProviders(a0); }
    @Override public void endProviders() { real.endProviders(); }
    @Override public void startProvider(androidx.compose.runtime.ProvidedValue<?> a0) { real.startProvider(a0); }
    @Override public void endProvider() { real.endProvider(); }
    @Override public androidx.compose.runtime.tooling.CompositionData getCompositionData() { return real.getCompositionData(); }
    @Override public void collectParameterInformation() { real.collectParameterInformation(); }
    @Override public androidx.compose.runtime.CompositionContext buildContext() { return real.buildContext(); }
    @Override public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() { return real.getApplyCoroutineContext(); }
    @Override public androidx.compose.runtime.ControlledComposition getComposition() { return real.getComposition(); }
    @Override public void disableSourceInformation() { real.disableSourceInformation(); }
}
