// Stand-in for an SDK-internal prompt handler run on the UI thread (R8-renamed), which no registry serves: only the members the app's files call.
package prompts

class PromptHandler
