// Stand-in for the page module's message to the game (the module is not part of this project).
package com.bytedance.ttgame.module.rn.api.model;

public class UnityMessage {
}
