// Stand-in for a Chartboost SDK internal (an ad's callback interface), which no registry serves: only the members the app's files call.
package adcallback

interface AdCallback
