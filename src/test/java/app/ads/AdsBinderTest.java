/*
 * Robolectric tests that drive the ads binder classes through raw Binder transactions. Request
 * Parcels are built by hand: call writes the interface token, and field writes length-prefixed
 * safe-parcel fields. The Adapter subclass records, in order, the arguments the stub unpacks, and
 * the tests index into that record by position. The last test goes the other way and checks the
 * exact parcel a proxy sends to a fake remote Binder.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import app.wrapper.RemoteHandle;
import app.wrapper.RemoteHandleImpl;

import com.google.android.gms.internal.ads.zzbdg;
import com.google.android.gms.internal.ads.zzbdl;
import com.google.android.gms.internal.ads.zzblv;
import com.google.android.gms.internal.ads.zzbrv;
import com.google.android.gms.internal.ads.zzbya;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the mediation adapter binder, the clearcut proxy and the adapter configuration parcel. */
@RunWith(RobolectricTestRunner.class)
public class AdsBinderTest {
    /**
     * Every request to the adapter stub starts with this token, written by call.
     */
    private static final String ADAPTER = "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter";

    /** Plays a mediation adapter: records what the stub hands it. */
    static final class Adapter extends MediationAdapterStub {
        /**
         * Arguments are flattened in parameter order, so index 0 is always the first argument of
         * the method that ran.
         */
        final List<Object> calls = new ArrayList<>();

        public void loadAd(RemoteHandle h, zzbdg r, String unit, MediationAdapterListener l) { calls.addAll(Arrays.asList(h, r, unit, l)); }
        public void initializeAdapter(RemoteHandle h, AdapterInitializationCallback c, List<zzbrv> configs) { calls.addAll(Arrays.asList(h, c, configs)); }
        /**
         * This is the only adapter method whose result is checked, through transaction 17's reply.
         */
        public Bundle getAdapterInfo() { Bundle info = new Bundle(); info.putString("version", "1.2"); return info; }
        public boolean isInitialized() { return false; }
        public void loadSizedAd(RemoteHandle h, zzbdl s, zzbdg r, String u, MediationAdapterListener l) {}
        public RemoteHandle getAdHandle() { return null; }
        public void showAd() {}
        public void destroy() {}
        public void loadSizedAdWithExtras(RemoteHandle h, zzbdl s, zzbdg r, String u, String e, MediationAdapterListener l) {}
        public void loadAdWithExtras(RemoteHandle h, zzbdg r, String u, String e, MediationAdapterListener l) {}
        public void pause() {}
        public void resume() {}
        public void initialize(RemoteHandle h, zzbdg r, String u, AdEventListener l, String e) {}
        public void loadRequest(zzbdg r, String u) {}
        public void showVideo() {}
        public void loadNativeAd(RemoteHandle h, zzbdg r, String u, String e, MediationAdapterListener l, zzblv o, List<String> a) {}
        public Bundle getInterstitialInfo() { return null; }
        public Bundle getExtras() { return null; }
        public void loadRequestWithExtras(zzbdg r, String u, String e) {}
        public void showWithContext(RemoteHandle c) {}
        public void initializeWithContext(RemoteHandle c, AdEventListener l, List<String> u) {}
        public ControllerHandle getController() { return null; }
        public void setImmersiveMode(boolean i) {}
        public CustomAdHandle getCustomAd() { return null; }
        public MapperHandle getMapper() { return null; }
        public void loadRewardedAd(RemoteHandle h, zzbdg r, String u, MediationAdapterListener l) {}
        public void showRewardedAd(RemoteHandle c) {}
        public void loadRewardedInterstitialAd(RemoteHandle h, zzbdg r, String u, MediationAdapterListener l) {}
        public zzbya getVersionInfo() { return null; }
        public zzbya getSdkVersionInfo() { return null; }
        public void loadInterscrollerAd(RemoteHandle h, zzbdl s, zzbdg r, String u, String e, MediationAdapterListener l) {}
        public ViewAdHandle getViewAd() { return null; }
        public void showAppOpenAd(RemoteHandle c) {}
    }

    /**
     * The Parcel holds only the token; callers then append arguments in the order the transaction
     * code reads them.
     */
    private static Parcel call(String descriptor) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Test
    public void transactionReachesTheAdapterWithItsArguments() throws Exception {
        Adapter adapter = new Adapter();
        RemoteHandleImpl<String> view = new RemoteHandleImpl<>("view");
        Binder remoteListener = new Binder();
        Parcel data = call(ADAPTER);
        // The writes follow loadAd's parameter order: handle binder, zzbdg parcelable, unit
        // string, listener binder.
        data.writeStrongBinder(view);
        ParcelUtils.writeParcelable(data, new zzbdg());
        data.writeString("unit-1");
        data.writeStrongBinder(remoteListener);
        Parcel reply = Parcel.obtain();

        // A true result means the stub handled code 3. readException throws if the stub wrote an
        // exception into the reply, so a clean return shows the call succeeded.
        assertTrue(adapter.transact(3, data, reply, 0));
        reply.readException();
        assertSame(view, adapter.calls.get(0));
        assertTrue(adapter.calls.get(1) instanceof zzbdg);
        assertEquals("unit-1", adapter.calls.get(2));
        // a listener from another process is reached through a proxy of its binder
        assertSame(remoteListener, ((MediationAdapterListener) adapter.calls.get(3)).asBinder());

        reply = Parcel.obtain();
        assertTrue(adapter.transact(17, call(ADAPTER), reply, 0));
        reply.readException();
        // The reply holds a presence int of 1, then the Bundle body, which Bundle.CREATOR reads
        // next.
        assertEquals(1, reply.readInt());
        assertEquals("1.2", Bundle.CREATOR.createFromParcel(reply).getString("version"));

        // The stub handles no code 29, so transact reports false and the adapter records nothing.
        assertFalse(adapter.transact(29, call(ADAPTER), Parcel.obtain(), 0));
    }

    /** Writes a safe-parcel field: header, size (filled in after the body), body. */
    private static void field(Parcel parcel, int id, Consumer<Parcel> body) {
        // The high half is 0xffff and the low half is the id, so id 7 gives 0xffff0007. A zero
        // placeholder for the size follows.
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        body.accept(parcel);
        int end = parcel.dataPosition();
        // This steps back over the 4-byte placeholder and writes the body length. For example, a
        // body from 20 to 32 puts 12 at offset 16. It then returns to the end, so later writes
        // append after the body.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Test
    public void adapterConfigurationsAreReadFromTheirParcels() throws Exception {
        Adapter adapter = new Adapter();
        Binder callback = new Binder();
        Bundle extras = new Bundle();
        extras.putInt("slots", 3);
        Parcel data = call(ADAPTER);
        // The null handle, then the callback binder, then the list: a count of 1 and a presence
        // flag of 1 before the single element.
        data.writeStrongBinder(null);
        data.writeStrongBinder(callback);
        data.writeInt(1);
        data.writeInt(1);
        // The inner fields come out of id order and include 7, which no assertion reads. Name and
        // extras are still expected back, so the reader must locate fields by id and size.
        field(data, 0x4f45, object -> {
            field(object, 1, f -> f.writeString("banner"));
            field(object, 7, f -> f.writeLong(42L));
            field(object, 2, f -> f.writeBundle(extras));
        });

        assertTrue(adapter.transact(31, data, Parcel.obtain(), 0));
        // A null binder in the parcel reaches the adapter as a null handle.
        assertNull(adapter.calls.get(0));
        // The callback arrives as a proxy whose asBinder is the Binder written into the parcel.
        assertSame(callback, ((AdapterInitializationCallback) adapter.calls.get(1)).asBinder());
        zzbrv config = ((List<zzbrv>) adapter.calls.get(2)).get(0);
        assertEquals("banner", config.name);
        assertEquals(3, config.extras.getInt("slots"));
    }

    @Test
    public void clearcutLogIsSentAsOneTransaction() {
        List<Object> received = new ArrayList<>();
        // The fake remote checks the clearcut token, then records the code and the three arguments
        // in the order the proxy wrote them.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
                received.addAll(Arrays.asList(code, data.readStrongBinder(), data.readString(), data.readString()));
                reply.writeNoException();
                return true;
            }
        };
        RemoteHandleImpl<String> context = new RemoteHandleImpl<>("context");

        // The proxy makes one transaction; the context handle comes through as the Binder it was
        // written as.
        new GassClearcutProxy(remote).sendClearcutLog(context, "event-log", "extra");

        // the third value is always written as null
        assertEquals(Arrays.asList(8, context, "event-log", null), received);
    }
}
