package app.action

/** PreviewMessageAction's name for the action run once the save ad closes (DispatchTask2 case 17). */
typealias FragmentAction = ads.bridge.DispatchTask2
