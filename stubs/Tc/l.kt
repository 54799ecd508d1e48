// Stand-in for OkHttp's CertificatePinner as the merged switch reads it: its certificate chain cleaner is internal in the real library, so Kotlin cannot reach it. Only the members the app's files call.
package Tc

import okhttp3.internal.tls.CertificateChainCleaner

class l(@JvmField val b: CertificateChainCleaner?)
