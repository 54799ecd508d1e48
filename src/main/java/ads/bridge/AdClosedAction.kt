package ads.bridge

/** EventDispatcher's name for the action run once the recommendation ad closes (DispatchTask2 case 16). */
typealias AdClosedAction = DispatchTask2
