/*
 * Builds TLS settings for an OkHttp builder that trust only the certificate in the raw resource
 * server. getTrustManagers loads that certificate into an empty in-memory key store, turns the
 * store into trust managers and wraps the first one. getSSLSocketFactory puts those managers into
 * a TLS SSLContext. initSSL then gives the builder the socket factory, the same trust manager and
 * the platform's default hostname verifier.
 */
package com.prilenix.leads._base_leadsy.application.builder.SSL;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class SSLFactory {
    /**
     * Returns the builder it was given, now configured. It returns null when the certificate
     * cannot be read or when the key store, trust manager or SSL context cannot be made; in that
     * case the exception is only printed.
     */
    protected OkHttpClient.Builder initSSL(OkHttpClient.Builder builder) {
        try {
            final TrustManager[] trustManagers = getTrustManagers();
            // getTrustManagers returns a one-element array whose only entry is the
            // X509TrustManager wrapper, so this cast holds. OkHttp needs that manager alongside
            // the socket factory built from the same array.
            final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            builder.sslSocketFactory(getSSLSocketFactory(trustManagers), trustManager)
                    .hostnameVerifier(getHostnameVerifier())
                    .build();
            return builder;
        } catch (CertificateException
                | KeyStoreException
                | IOException
                | NoSuchAlgorithmException
                | KeyManagementException e) {

            e.printStackTrace();
        }

        return null;
    }

    private HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        // Only the first manager from the factory is wrapped. Each check is passed straight to it,
        // so the wrapper accepts exactly what that manager accepts.
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }

                    // Only chains that verify against the bundled server certificate are accepted
                    @Override
                    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        originalTrustManager.checkClientTrusted(certs, authType);
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        originalTrustManager.checkServerTrusted(certs, authType);
                    }
                }
        };
    }

    private SSLSocketFactory getSSLSocketFactory() throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException {
        return getSSLSocketFactory(getTrustManagers());
    }

    private TrustManager[] getTrustManagers() throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException {
        final CertificateFactory cf = CertificateFactory.getInstance("X.509");

        // R.raw.server holds the certificate that becomes the trust anchor. generateCertificate
        // reads one X.509 certificate from it, in DER or PEM form.
        final InputStream caInput = SingletonContext.getResources().openRawResource(R.raw.server);
        final Certificate ca = cf.generateCertificate(caInput);
        caInput.close();

        final String keyStoreType = "BKS";
        final KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // A null stream creates an empty key store, so the entry added next is the only
        // certificate it holds and the system's own CAs play no part.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        final String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        final TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        // Because the factory is initialised from this store, a server chain is accepted only when
        // it leads to the stored certificate.
        tmf.init(keyStore);

        return getWrappedTrustManagers(tmf.getTrustManagers());
    }

    private SSLSocketFactory getSSLSocketFactory(TrustManager[] wrappedTrustManagers) throws NoSuchAlgorithmException, KeyManagementException {
        // Create an SSLContext that uses the TrustManagerFactory TrustManagers
        final SSLContext sslContext = SSLContext.getInstance("TLS");
        // With null key managers no client certificate is offered; with null randomness the
        // provider uses its default source.
        sslContext.init(null, wrappedTrustManagers, null);

        return sslContext.getSocketFactory();
    }
}
