// Stand-in for the Google Mobile Ads SDK: the native ad loader client that AdLoader (c.f.b.a.a.e)
// holds; f0 sends a request.
package c.f.b.a.f.a;

import android.os.RemoteException;

public interface AdLoaderClient {
    void f0(ot request) throws RemoteException;
}
