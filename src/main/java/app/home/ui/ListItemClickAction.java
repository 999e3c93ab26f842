package app.home.ui;

import java.util.ArrayList;

import app.compose.lambda.a_2;
import app.compose.lambda.l_2;

import y8.c0_2;

public final class ListItemClickAction implements a_2 {
    public final l_2 onItemClick;
    public final ArrayList items;
    public final int position;

    public ListItemClickAction(l_2 onItemClick, ArrayList items, int position) {
        this.onItemClick = onItemClick;
        this.items = items;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // The item is looked up when clicked, not when built. A position outside the list throws
        // IndexOutOfBoundsException.
        Object item = this.items.get(this.position);
        this.onItemClick.invoke(item);
        return c0_2.a;
    }
}
