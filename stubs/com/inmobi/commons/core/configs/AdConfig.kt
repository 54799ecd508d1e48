// Stand-in for InMobi's ad config, which no registry serves: only the members the app's files call.
package com.inmobi.commons.core.configs

class AdConfig
